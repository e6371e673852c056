/*
 * Exercises the screens around the game (MenuApp, VentanaFinal, SalirConfirmacion and Records).
 * Each screen is started with the intent another screen sent, or with a hand-built one. The tests
 * press its buttons and read back, through Robolectric, the intents it starts. offline cuts the
 * networks, the HostShadows shadows expose toasts and WebView posts, and idle lets delayed
 * launches happen.
 */
package es.com.brarivex.photopairs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * Both HostShadows shadows are installed for every test of this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HostShadows.ToastWithView.class, HostShadows.PostingWebView.class})
public class ScreensTest {

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	// Reports the mobile and Wi-Fi networks as disconnected, after which the tests expect a
	// warning toast and no screen started.
	static void offline() {
		Context app = RuntimeEnvironment.getApplication();
		ShadowConnectivityManager networks = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
		for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
			networks.setNetworkInfo(type, ShadowNetworkInfo.newInstance(DetailedState.DISCONNECTED, type, 0, true, State.DISCONNECTED));
		}
	}

	// Pops the next started intent and checks its target. When nothing was started, the null makes
	// the test fail with a NullPointerException.
	static Intent started(Activity from, Class<?> to) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(to.getName(), next.getComponent().getClassName());
		return next;
	}

	// setup takes the screen through create, start, resume and visible, so its buttons respond.
	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	// The menu is opened with the very intent the game's menu button sent, so any extras that
	// intent carries reach MenuApp.
	static MenuApp openMenu() {
		PhotoPairs game = Robolectric.setupActivity(PhotoPairs.class);
		game.findViewById(R.id.ib_menu).performClick();
		return open(MenuApp.class, started(game, MenuApp.class));
	}

	static VentanaFinal finalScreen(int puntos, int nivel) {
		Intent fin = new Intent(RuntimeEnvironment.getApplication(), VentanaFinal.class);
		fin.putExtra("puntos", puntos);
		fin.putExtra("nivel", nivel);
		return open(VentanaFinal.class, fin);
	}

	@Test
	public void theMenuSharesOpensRecordsAndExit() {
		MenuApp menu = openMenu();
		menu.findViewById(R.id.bt_compartir).performClick();
		// Sharing is delayed: the menu is still open right after the tap, and the chooser and the
		// finish come within 700 ms.
		assertFalse(menu.isFinishing());
		idle(700);
		Intent chooser = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the share intent in EXTRA_INTENT, and that intent's text is the
		// url_market string.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(menu.getString(R.string.url_market), share.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(menu.isFinishing());

		menu = openMenu();
		menu.findViewById(R.id.bt_records).performClick();
		idle(700);
		// verRecords true asks Records to show the list rather than post a score.
		assertTrue(started(menu, Records.class).getBooleanExtra("verRecords", false));
		assertTrue(menu.isFinishing());

		menu = openMenu();
		menu.findViewById(R.id.bt_salir).performClick();
		idle(700);
		started(menu, SalirConfirmacion.class);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void theMenuOfflineWarnsAndCloses() {
		offline();
		MenuApp menu = openMenu();
		menu.findViewById(R.id.bt_records).performClick();
		// Offline, tapping records shows txt_conexion2 and the menu closes anyway.
		assertEquals(menu.getString(R.string.txt_conexion2), ShadowToast.getTextOfLatestToast());
		assertTrue(menu.isFinishing());
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void theMenuClosesOnAnyTouchItsButtonAndTheMenuKey() {
		MenuApp menu = openMenu();
		long now = SystemClock.uptimeMillis();
		// A touch at (5, 400) on the content view, away from the buttons the test names, still
		// closes the menu.
		menu.findViewById(android.R.id.content).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 400, 0));
		assertTrue(menu.isFinishing());

		menu = openMenu();
		menu.findViewById(R.id.ib_menu).performClick();
		assertTrue(menu.isFinishing());

		menu = openMenu();
		menu.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertTrue(menu.isFinishing());
	}

	@Test
	public void exitConfirmedClosesTheGameAndTheFinalScreenAndNoOnlyTheDialog() {
		// The two screens are built on their own rather than launched. Each pause and resume pair
		// stands for the dialog covering and then uncovering them.
		ActivityController<PhotoPairs> game = Robolectric.buildActivity(PhotoPairs.class).setup();
		ActivityController<VentanaFinal> fin = Robolectric.buildActivity(VentanaFinal.class).setup();
		fin.get().findViewById(R.id.bt_salir).performClick();
		Intent salir = started(fin.get(), SalirConfirmacion.class);

		game.pause();
		fin.pause();
		SalirConfirmacion dialog = open(SalirConfirmacion.class, salir);
		dialog.findViewById(R.id.bt_no).performClick();
		assertTrue(dialog.isFinishing());
		fin.resume();
		game.resume();
		assertFalse(fin.get().isFinishing() || game.get().isFinishing());

		game.pause();
		fin.pause();
		dialog = open(SalirConfirmacion.class, salir);
		dialog.findViewById(R.id.bt_si).performClick();
		assertTrue(dialog.isFinishing());
		// After "sí", each screen finishes in its own onResume; for the game this happens through
		// the static GameFlags.exitConfirmed.
		fin.resume();
		game.resume();
		assertTrue(fin.get().isFinishing());
		assertTrue(game.get().isFinishing());
	}

	@Test
	public void theFinalScreenShowsTheResultAndSavesAGoodNameOnly() {
		VentanaFinal fin = finalScreen(120, 3);
		assertEquals("Puntos: 120", ((TextView) fin.findViewById(R.id.tv_puntos)).getText().toString());
		assertEquals("Nivel: 3", ((TextView) fin.findViewById(R.id.tv_nivel)).getText().toString());
		EditText nombre = (EditText) fin.findViewById(R.id.et_nombre);
		View grabar = fin.findViewById(R.id.bt_grabar);

		// A one-letter name is refused with txt_caracteres: Records is not started and nothing is
		// saved under "nombre" in the "config" preferences.
		nombre.setText("A");
		grabar.performClick();
		assertEquals(fin.getString(R.string.txt_caracteres), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(fin).getNextStartedActivity());
		assertEquals("", fin.getSharedPreferences("config", Context.MODE_PRIVATE).getString("nombre", ""));

		nombre.setText("Ana María");
		grabar.performClick();
		// A valid name goes to Records, with the score and level as extras.
		Intent records = started(fin, Records.class);
		assertEquals("Ana María", records.getStringExtra("nombre"));
		assertEquals(120, records.getIntExtra("puntos", 0));
		assertEquals(3, records.getIntExtra("nivel", 0));
		// Called by hand as the return from Records. Afterwards the save button stays off, so a
		// result is posted only once.
		fin.onResume();
		assertFalse(grabar.isEnabled());

		fin = finalScreen(80, 1);
		// A new final screen fills in the last saved name, and a score of 0 disables saving from
		// the start.
		assertEquals("Ana María", ((EditText) fin.findViewById(R.id.et_nombre)).getText().toString());
		assertFalse(finalScreen(0, 1).findViewById(R.id.bt_grabar).isEnabled());
	}

	@Test
	public void theFinalScreenOfflineKeepsTheNameAndWarns() {
		offline();
		VentanaFinal fin = finalScreen(120, 3);
		((EditText) fin.findViewById(R.id.et_nombre)).setText("Ana");
		fin.findViewById(R.id.bt_grabar).performClick();
		assertEquals(fin.getString(R.string.txt_conexion), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(fin).getNextStartedActivity());
		// Offline, the name is still saved, but the button stays on so the player can try again.
		assertEquals("Ana", fin.getSharedPreferences("config", Context.MODE_PRIVATE).getString("nombre", ""));
		assertTrue(fin.findViewById(R.id.bt_grabar).isEnabled());

		fin.findViewById(R.id.bt_ver_records).performClick();
		assertEquals(fin.getString(R.string.txt_conexion2), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(fin).getNextStartedActivity());
	}

	@Test
	public void theFinalScreenViewsRecordsAndShares() {
		VentanaFinal fin = finalScreen(120, 3);
		fin.findViewById(R.id.bt_ver_records).performClick();
		assertTrue(started(fin, Records.class).getBooleanExtra("verRecords", false));

		fin.findViewById(R.id.ib_share).performClick();
		idle(700);
		// Sharing goes through a chooser whose EXTRA_INTENT is a plain ACTION_SEND carrying the
		// url_market text.
		Intent share = shadowOf(fin).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(fin.getString(R.string.url_market), share.getStringExtra(Intent.EXTRA_TEXT));

		fin.findViewById(R.id.ib_whatsapp).performClick();
		idle(700);
		share = shadowOf(fin).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// This button targets the com.whatsapp package directly and puts the app name before the
		// text, as "app_name: url_market".
		assertEquals("com.whatsapp", share.getPackage());
		assertEquals(fin.getString(R.string.app_name) + ": " + fin.getString(R.string.url_market), share.getStringExtra(Intent.EXTRA_TEXT));

		int[] redes = {R.id.ib_facebook, R.id.ib_twitter, R.id.ib_gplus};
		String[] paginas = {"https://www.facebook.com/", "https://twitter.com/", "https://plus.google.com/"};
		// Each social button opens its site with ACTION_VIEW after the same delay; only the start
		// of the URL is checked.
		for (int k = 0; k < redes.length; k++) {
			fin.findViewById(redes[k]).performClick();
			idle(700);
			Intent view = shadowOf(fin).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertTrue(view.getDataString().startsWith(paginas[k]));
		}
	}

	@Test
	public void recordsPostsTheQueryOrTheScoreShowsLoadingAndCloses() {
		Intent ver = new Intent(RuntimeEnvironment.getApplication(), Records.class).putExtra("verRecords", true);
		Records records = open(Records.class, ver);
		// View mode posts pais=US to ver_records.php, and PostingWebView records the post instead
		// of sending it.
		assertEquals("http://scores.example/game/ver_records.php", HostShadows.PostingWebView.url);
		assertEquals("pais=US", HostShadows.PostingWebView.body);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, records.getRequestedOrientation());

		WebView web = (WebView) records.findViewById(R.id.wv_records);
		View progress = records.findViewById(R.id.progressBar1);
		// The shadow loads nothing, so the page callbacks are fired by hand: the progress bar
		// shows while the page loads and hides when it is done.
		shadowOf(web).getWebViewClient().onPageStarted(web, HostShadows.PostingWebView.url, null);
		assertEquals(View.VISIBLE, progress.getVisibility());
		shadowOf(web).getWebViewClient().onPageFinished(web, HostShadows.PostingWebView.url);
		assertEquals(View.INVISIBLE, progress.getVisibility());
		records.findViewById(R.id.bt_cerrar).performClick();
		assertTrue(records.isFinishing());

		Intent grabar = new Intent(RuntimeEnvironment.getApplication(), Records.class)
				.putExtra("nombre", "Ana María&x").putExtra("puntos", 120).putExtra("nivel", 3);
		open(Records.class, grabar);
		assertEquals("http://scores.example/game/grabar_puntos.php", HostShadows.PostingWebView.url);
		// The encoding gives "+" for the space, the UTF-8 bytes %C3%AD for "í" and %26 for "&", so
		// the name stays one field; the value of dispositivo is not pinned.
		assertTrue(HostShadows.PostingWebView.body.startsWith("nombre=Ana+Mar%C3%ADa%26x&puntos=120&nivel=3&pais=US&dispositivo="));
	}

	@Test
	@Config(qualifiers = "xlarge-land")
	public void recordsTurnsLandscapeOnATablet() {
		Records records = open(Records.class, new Intent().putExtra("verRecords", true));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, records.getRequestedOrientation());
	}
}
