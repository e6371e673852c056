/*
 * Drives PhotoPairs through Robolectric with a paused main looper. Each test starts on a fresh
 * level 1, taps cards with performClick and advances time with idle so that delayed compares,
 * timer ticks and animations can happen. Pairs are found through the game's own cardNames, so the
 * shuffle never changes the outcome.
 */
package es.com.brarivex.photopairs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoPairsTest {
	PhotoPairs game;

	@Before
	public void start() {
		game = Robolectric.setupActivity(PhotoPairs.class);
	}

	/**
	 * Runs every task due on the main looper within the next millis and moves the clock with it;
	 * nothing delayed runs without this.
	 */
	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	ImageButton card(int k) {
		return (ImageButton) game.findViewById(game.cardViewIds[k]);
	}

	/**
	 * Compares by identity, as the game does. It throws when no other card has the same name, so
	 * the first test calls it on every card to prove that each card has a partner.
	 */
	int partnerOf(int k) {
		for (int j = 0; j < game.cardCount; j++) {
			if (j != k && game.cardNames[j] == game.cardNames[k]) {
				return j;
			}
		}
		throw new AssertionError();
	}

	/**
	 * Gives the resource id the button's drawable was created from; fotovacia is the face-down
	 * image.
	 */
	int shownImage(int k) {
		return shadowOf(card(k).getDrawable()).getCreatedFromResId();
	}

	int drawable(String name) {
		return game.getResources().getIdentifier(name, "drawable", game.getPackageName());
	}

	/**
	 * Sends a down and then an up event through the window, which the tests expect to open MenuApp
	 * only while the game's menu button is enabled.
	 */
	void pressMenuKey() {
		game.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		game.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
	}

	/**
	 * Skips disabled cards, which are already matched. 1100 ms is just past the 1000 ms compare
	 * delay, so the cards are unlocked before the next pair.
	 */
	void findAllPairs() {
		for (int k = 0; k < game.cardCount; k++) {
			if (card(k).isEnabled()) {
				card(k).performClick();
				card(partnerOf(k)).performClick();
				idle(1100);
			}
		}
	}

	@Test
	public void startDealsTwelveCardsFaceDownShowsTheCategoryAndCountsTime() {
		assertEquals(12, game.cardNames.length);
		for (int k = 0; k < game.cardCount; k++) {
			assertEquals(drawable("fotovacia"), shownImage(k));
			assertTrue(card(k).isEnabled());
			partnerOf(k);
		}
		assertEquals("Animales", game.messageText.getText().toString());
		assertEquals(View.INVISIBLE, game.arrowLayout.getVisibility());
		String before = game.infoText.getText().toString();
		idle(2000);
		assertTrue(game.infoText.getText().toString().startsWith("Tiempo: "));
		assertFalse(before.equals(game.infoText.getText().toString()));
		// With no action bar the menu does not open by itself.
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void aMatchScoresAndStaysUpAMismatchTurnsBack() {
		// Picks a card that is surely not card 0's partner: 2 when the partner is 1, otherwise 1.
		int other = partnerOf(0) == 1 ? 2 : 1;
		card(0).performClick();
		assertEquals(drawable(game.cardNames[0]), shownImage(0));
		card(other).performClick();
		// Card 5 was never tapped, yet it is locked during the compare like every card.
		assertFalse(card(5).isEnabled());
		idle(1100);
		assertEquals(drawable("fotovacia"), shownImage(0));
		assertEquals(drawable("fotovacia"), shownImage(other));
		assertTrue(card(0).isEnabled() && card(other).isEnabled());
		assertEquals(0, game.score.getPoints());

		card(0).performClick();
		card(partnerOf(0)).performClick();
		assertEquals("Puntos:50", game.pointsText.getText().toString());
		assertEquals("+50", game.puntosAnim.getText().toString());
		assertEquals("x1", game.multiplierText.getText().toString());
		idle(1100);
		assertEquals(drawable(game.cardNames[0]), shownImage(0));
		assertFalse(card(0).isEnabled() || card(partnerOf(0)).isEnabled());
		assertTrue(card(other).isEnabled());
		assertEquals(1, game.pairsFound);
	}

	@Test
	public void aCompleteLevelCountsTheTimeBonusAndTheArrowDealsTheNextLevel() {
		findAllPairs();
		assertEquals(View.VISIBLE, game.arrowLayout.getVisibility());
		// Read right after the last pair, while the timer is stopped. With 45 seconds left, the
		// bonus is 450 and the score becomes 300 + 450 = 750 after the count.
		int bonus = game.savedSeconds * 10;
		idle(10000);
		assertEquals(300 + bonus, game.score.getPoints());
		assertEquals("Puntos:" + (300 + bonus), game.pointsText.getText().toString());

		long now = SystemClock.uptimeMillis();
		View screen = game.getWindow().getDecorView();
		// A drag from x 160 to x 80 sent through the window, which the test expects to deal level
		// 2.
		screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 160, 240, 0));
		screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 120, 240, 0));
		screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 80, 240, 0));
		assertEquals(2, game.level);
		assertEquals("Frutas", game.messageText.getText().toString());
		assertEquals(100, game.pointsPerPair);
		assertEquals(View.INVISIBLE, game.arrowLayout.getVisibility());
		assertEquals(drawable("fotovacia"), shownImage(0));
		assertTrue(card(0).isEnabled());
		card(0).performClick();
		card(partnerOf(0)).performClick();
		// x2 shows at level 2, where level 1 showed x1.
		assertEquals("x2", game.multiplierText.getText().toString());
	}

	@Test
	public void timeOutLocksTheGameAndShowsTheFinalScreenThroughTheAd() {
		card(0).performClick();
		card(partnerOf(0)).performClick();
		idle(1100);
		// Counts down to 5 seconds left, where the test expects the menu button to be off and the
		// menu key to be ignored.
		while (game.savedSeconds > 5) {
			idle(1000);
		}
		assertFalse(game.menuButtonController.isMenuButtonEnabled());
		pressMenuKey();
		assertNull(shadowOf(game).getNextStartedActivity());
		// The test takes delayRunnable turning non-null as the sign that time has run out.
		while (game.delayRunnable == null) {
			idle(100);
		}
		assertEquals("¡Tiempo agotado!", game.infoText.getText().toString());
		for (int k = 0; k < game.cardCount; k++) {
			assertFalse(card(k).isEnabled());
		}
		assertNull(shadowOf(game).getNextStartedActivity());
		// The final screen appears about 2.5 seconds after the timeout. With the ad stub closing
		// at once, it carries the 50 points of the single pair and level 1.
		idle(2500);
		Intent fin = shadowOf(game).getNextStartedActivity();
		assertEquals(VentanaFinal.class.getName(), fin.getComponent().getClassName());
		assertEquals(50, fin.getIntExtra("puntos", -1));
		assertEquals(1, fin.getIntExtra("nivel", -1));
	}

	@Test
	public void theFinalScreensNewGameStartsAgainAtLevelOne() {
		// advanceLevel only raises the counter; nothing is dealt.
		game.advanceLevel();
		game.score.setPoints(700);
		game.showFinalScreen();
		Intent fin = shadowOf(game).getNextStartedActivity();
		VentanaFinal ventana = Robolectric.buildActivity(VentanaFinal.class, fin).setup().get();
		ventana.findViewById(R.id.bt_nueva_partida).performClick();
		// Hands the final screen's result to the game as onActivityResult would receive it; the
		// test expects it to carry nuevaPartida.
		shadowOf(game).receiveResult(fin, shadowOf(ventana).getResultCode(), shadowOf(ventana).getResultIntent());
		assertEquals(0, game.score.getPoints());
		assertEquals(1, game.level);
		assertEquals("Animales", game.messageText.getText().toString());
		assertEquals("Puntos:0", game.pointsText.getText().toString());
	}

	@Test
	public void theSpeakerTogglesTheSound() {
		ImageButton altavoz = (ImageButton) game.findViewById(R.id.altavoz);
		altavoz.performClick();
		assertEquals("mute", game.speakerIcon);
		assertEquals(drawable("mute"), shadowOf(altavoz.getDrawable()).getCreatedFromResId());
		altavoz.performClick();
		assertEquals("megaphone", game.speakerIcon);
		assertEquals(drawable("megaphone"), shadowOf(altavoz.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void theMenuOpensByItsButtonAndByTheMenuKey() {
		game.findViewById(R.id.ib_menu).performClick();
		assertEquals(MenuApp.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		pressMenuKey();
		assertEquals(MenuApp.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}
}
