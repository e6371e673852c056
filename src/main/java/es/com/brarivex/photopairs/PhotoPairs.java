/*
 * Runs a memory game over twelve ImageButtons. startLevel deals each photo of the level's category
 * twice, in shuffled order, into cardNames. onClick turns cards over and compares every second
 * card with firstCard. A cleared board stops the timer and shows the arrow that leads to the next
 * level. Card index k ties together cardViewIds[k], the button's tag, cardNames[k] and matched[k].
 * Static GameFlags carry state shared with other screens, and a final-screen result that asks for
 * a new game resets score and level and deals again.
 */
package es.com.brarivex.photopairs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The game: turn two cards at a time to find the pairs of photos of a category before time runs out.
 */
public class PhotoPairs extends Activity implements View.OnClickListener {
	// Las fotos de cada categoría, por nombre de drawable.
	static final String[][] FOTOS = {
		{"perro", "gato", "pez", "pajaro", "caballo", "conejo"},
		{"manzana", "platano", "uva", "naranja", "pera", "fresa"}};
	/**
	 * CATEGORIAS[i] names the photos in FOTOS[i], so both arrays must keep the same length and
	 * order.
	 */
	static final int[] CATEGORIAS = {R.string.cat_animales, R.string.cat_frutas};
	static final long TIEMPO_NIVEL = 60000;

	TextView infoText;
	TextView messageText;
	TextView multiplierText;
	TextView puntosAnim;
	TextView pointsText;
	RelativeLayout arrowLayout;
	final int[] cardViewIds = {R.id.carta1, R.id.carta2, R.id.carta3, R.id.carta4, R.id.carta5, R.id.carta6,
			R.id.carta7, R.id.carta8, R.id.carta9, R.id.carta10, R.id.carta11, R.id.carta12};
	/**
	 * Must equal twice the photos per category (2 × 6) and the length of cardViewIds, because
	 * cardNames, matched and the view lookups all share these indices.
	 */
	int cardCount = 12;
	ImageButton firstCard;
	ImageButton secondCard;
	String[] cardNames;
	boolean[] matched;
	int pairsFound;
	int pointsPerPair;
	/**
	 * Seconds left on the clock, handed to animateBonus when the board is cleared; PhotoPairsTest
	 * expects ten bonus points per second.
	 */
	int savedSeconds;
	String resultColor = "red";
	String speakerIcon = "megaphone";
	String categoryName;
	int pointsLabelWidth;
	int pointsLabelHeight;
	int pointsLabelX;
	int pointsLabelY;
	SoundPlayer soundPlayer;
	int gameOverSoundId;
	int arrowSoundId;
	Animation galleryAnimation;
	Animation touchAnimation;
	Animation pointsAnimation;
	/**
	 * Handler() binds to the looper of the thread that builds the activity, which is the main
	 * thread, so the delayed compare runs on the UI thread.
	 */
	Handler hideCardsHandler = new Handler();
	Runnable hideCards;
	Handler delayHandler;
	Runnable delayRunnable;
	MenuButtonController menuButtonController;
	InterstitialAd interstitialAd;
	Score score;
	int level;
	GameTimer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_pairs);

		infoText = (TextView) findViewById(R.id.tv_tiempo);
		pointsText = (TextView) findViewById(R.id.tv_marcador);
		messageText = (TextView) findViewById(R.id.tv_categoria);
		multiplierText = (TextView) findViewById(R.id.tv_xx);
		puntosAnim = (TextView) findViewById(R.id.tv_sumapuntos);
		arrowLayout = (RelativeLayout) findViewById(R.id.rl_flecha);
		arrowLayout.setOnTouchListener(new CardTouchMoveListener(this));

		for (int k = 0; k < cardCount; k++) {
			ImageButton ib = (ImageButton) findViewById(cardViewIds[k]);
			ib.setTag(k);
			ib.setOnClickListener(this);
			ib.setOnTouchListener(new CardTouchDownListener(this));
		}
		findViewById(R.id.altavoz).setOnClickListener(this);

		menuButtonController = new MenuButtonController(this);
		menuButtonController.setupMenuButton();
		interstitialAd = new InterstitialAd(this);

		soundPlayer = new SoundPlayer(this);
		gameOverSoundId = soundPlayer.loadSound(R.raw.fin_partida);
		arrowSoundId = soundPlayer.loadSound(R.raw.flecha);
		galleryAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_mensaje);
		touchAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_multiplicador);
		pointsAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_puntos);

		// Partida nueva.
		GameFlags.exitConfirmed = false;
		GameFlags.stopped = false;
		score = new Score(0, "");
		level = 1;
		startLevel();
	}

	void startLevel() {
		// La flecha se apaga también: el resto de un arrastre ya no sube otro nivel.
		arrowLayout.setVisibility(View.INVISIBLE);
		arrowLayout.setEnabled(false);

		// Se reparten las parejas de la categoría del nivel: las dos cartas de una pareja llevan el mismo String.
		int categoria = (level - 1) % FOTOS.length;
		categoryName = getResources().getString(CATEGORIAS[categoria]);
		List<String> baraja = new ArrayList<String>();
		for (String foto : FOTOS[categoria]) {
			baraja.add(foto);
			// Each photo's String goes in twice as the same object, which is what lets onClick
			// compare names with ==.
			baraja.add(foto);
		}
		Collections.shuffle(baraja);
		cardNames = baraja.toArray(new String[0]);
		matched = new boolean[cardCount];
		pairsFound = 0;
		firstCard = null;
		// Both runnables run at once on this thread rather than being posted, so the board and the
		// category text are ready when startLevel returns.
		new ResetCardsRunnable(this).run();
		new ShowMessageRunnable(this).run();

		// Level 1 pays 50 points per pair and level 2 pays 100.
		pointsPerPair = 50 * level;
		pointsText.setText(getResources().getString(R.string.txt_puntos) + score.getPoints());
		infoText.setBackgroundColor(Color.TRANSPARENT);
		new AnimatedTextRunnable(this, AnimationUtils.loadAnimation(this, android.R.anim.fade_in)).run();
		timer = new GameTimer(this, TIEMPO_NIVEL, 1000);
		timer.start();
		menuButtonController.enableMenuButton();
	}

	void advanceLevel() {
		level++;
	}

	void disableUnmatchedCards() {
		for (int k = 0; k < cardCount; k++) {
			findViewById(cardViewIds[k]).setEnabled(false);
		}
	}

	/**
	 * Ends the turn; when every pair is found the level is complete and the time left counts as bonus.
	 */
	void enableUnmatchedCards() {
		for (int k = 0; k < cardCount; k++) {
			findViewById(cardViewIds[k]).setEnabled(!matched[k]);
		}
		firstCard = null;
		// Six pairs (cardCount / 2) clear the board, and the timer is cancelled before the bonus
		// is counted.
		if (pairsFound == cardCount / 2) {
			timer.cancel();
			arrowLayout.setVisibility(View.VISIBLE);
			arrowLayout.setEnabled(true);
			// With 6 pairs at 50 points and 40 seconds left, PhotoPairsTest expects the score to
			// reach 300 + 400 = 700 once the bonus count ends.
			score.animateBonus(infoText, savedSeconds, arrowLayout, pointsText, speakerIcon, this);
		}
	}

	void showFinalScreen() {
		Intent fin = new Intent(this, VentanaFinal.class);
		fin.putExtra("puntos", score.getPoints());
		fin.putExtra("nivel", level);
		// onActivityResult does not check request code 1, so any result that carries nuevaPartida
		// restarts the game.
		startActivityForResult(fin, 1);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.altavoz) {
			speakerIcon = speakerIcon.equals("megaphone") ? "mute" : "megaphone";
			((ImageButton) v).setImageResource(getResources().getIdentifier(speakerIcon, "drawable", getPackageName()));
			return;
		}

		// Se da la vuelta a la carta.
		ImageButton ib = (ImageButton) v;
		// Disabling the turned card stops a second tap on it from becoming secondCard and matching
		// itself.
		ib.setEnabled(false);
		int foto = getResources().getIdentifier(cardNames[(Integer) ib.getTag()], "drawable", getPackageName());
		new CardImageRunnable(this, ib, getResources().getDrawable(foto), AnimationUtils.loadAnimation(this, R.anim.anim_carta)).run();
		if (firstCard == null) {
			firstCard = ib;
			return;
		}

		secondCard = ib;
		// Every card, matched or not, stays locked until the delayed compare runs, so no third
		// card can be turned during that second.
		disableUnmatchedCards();
		int inx1 = (Integer) firstCard.getTag();
		int inx2 = (Integer) secondCard.getTag();
		// == is enough here because both cards of a pair hold the same String object from FOTOS,
		// and different photos are different literals.
		if (cardNames[inx1] == cardNames[inx2]) {
			matched[inx1] = true;
			matched[inx2] = true;
			score.addPoints(pointsPerPair);
			new ShowPointsRunnable(this).run();
			new ShowMultiplierRunnable(this).run();
			pointsText.setText(getResources().getString(R.string.txt_puntos) + score.getPoints());
		}
		hideCards = new CardCompareRunnable(this);
		// Points are already added by now. The faces are turned back or kept only when the
		// runnable fires after 1000 ms, which PhotoPairsTest checks at 1100 ms.
		hideCardsHandler.postDelayed(hideCards, 1000);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// data is null when the started screen sets no result intent, and the game is then left as
		// it is.
		if (data != null && data.getBooleanExtra("nuevaPartida", false)) {
			score.setPoints(0);
			level = 1;
			startLevel();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// La tecla de menú abre el menú del juego mientras su botón está activo.
		if (menuButtonController.isMenuButtonEnabled()) {
			menuButtonController.openMenu();
		}
		// Returning false means no options menu is ever shown; the callback serves only as a hook
		// for the menu key.
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		GameFlags.bonusActive = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		GameFlags.bonusActive = false;
		// Si se confirmó la salida, se cierra el juego.
		if (GameFlags.exitConfirmed) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		GameFlags.stopped = true;
		timer.cancel();
		super.onDestroy();
	}
}
