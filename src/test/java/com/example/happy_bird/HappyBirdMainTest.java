/*
 * Checks that the game window opens on a menu and that each menu button changes which controls on
 * the same root pane are visible. The JavaFX platform starts once for the class. Each test then
 * builds a fresh stage on the FX thread and closes it afterwards. Button presses go through the
 * same FX-thread helper, so the test thread waits for each one to finish. Controls are found by
 * text or type among the pane's direct children, and the headline label is kept from setup so its
 * changing text can be checked.
 */
package com.example.happy_bird;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.Labeled;
import javafx.scene.control.Slider;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HappyBirdMainTest {

    /**
     * Texts of the three menu buttons; each must be visible on the menu and hidden on every other
     * screen.
     */
    private static final String[] MENU = {"START", "HIGHSCORES", "EINSTELLUNGEN"};

    private Stage stage;
    private Pane pane;
    private Label headline;

    @BeforeAll
    static void startPlatform() throws InterruptedException {
        // Keeps the FX runtime alive when a test closes its only stage, so later tests' runLater
        // calls still run.
        Platform.setImplicitExit(false);
        CountDownLatch started = new CountDownLatch(1);
        // Platform.startup may be called only once per JVM, hence @BeforeAll; the latch waits
        // until the runtime is up.
        Platform.startup(started::countDown);
        assertTrue(started.await(10, TimeUnit.SECONDS));
    }

    @BeforeEach
    void startProgram() throws Exception {
        onFx(() -> {
            stage = new Stage();
            new HappyBirdMain().start(stage);
            return null;
        });
        // Read after onFx has returned, so start has already finished on the FX thread.
        pane = (Pane) stage.getScene().getRoot();
        // Found by its initial text "Happy Bird" and kept in a field, because later screens change
        // the same label's text, for example to "Start" or "HAPPY BIRD".
        headline = (Label) pane.getChildren().stream()
                .filter(node -> node instanceof Label label && label.getText().equals("Happy Bird"))
                .findFirst().orElseThrow();
    }

    @AfterEach
    void closeProgram() throws Exception {
        onFx(() -> {
            stage.close();
            return null;
        });
    }

    @Test
    void startShowsMenuOnBackground() {
        assertEquals("Happy Bird", stage.getTitle());
        assertEquals(800, stage.getScene().getWidth());
        assertEquals(700, stage.getScene().getHeight());
        // First background image of the root pane; isError fails on a missing or unreadable image
        // resource.
        Image background = pane.getBackground().getImages().get(0).getImage();
        assertFalse(background.isError());
        assertEquals(800, background.getWidth());
        assertMenu();
    }

    @Test
    void startButtonShowsNameAndAcronymFields() throws Exception {
        press("START");
        assertEquals("Start", headline.getText());
        assertVisible(true, "Name:", "K\u00fcrzel:", TextField.class, "SPIEL STARTEN", "ZUR\u00dcCK");
        assertVisible(false, MENU);
    }

    @Test
    void highscoresButtonShowsHighscores() throws Exception {
        press("HIGHSCORES");
        assertEquals("HIGHSCORES", headline.getText());
        assertVisible(true, "ZUR\u00dcCK");
        assertVisible(false, MENU);
    }

    @Test
    void settingsButtonShowsSoundSlider() throws Exception {
        press("EINSTELLUNGEN");
        assertEquals("EINSTELLUNGEN", headline.getText());
        assertVisible(true, "SOUND", Slider.class, "ZUR\u00dcCK");
        assertVisible(false, MENU);
    }

    @Test
    void backButtonReturnsToMenu() throws Exception {
        // Each pass enters a screen from the menu and leaves it with ZURÜCK, so the second pass
        // relies on the first having returned to the menu.
        for (String screen : new String[] {"START", "EINSTELLUNGEN"}) {
            press(screen);
            press("ZUR\u00dcCK");
            assertEquals("HAPPY BIRD", headline.getText());
            assertMenu();
        }
    }

    private void assertMenu() {
        assertVisible(true, MENU);
        assertVisible(false, "Name:", "K\u00fcrzel:", TextField.class, "SOUND", Slider.class,
                "SPIEL STARTEN", "ZUR\u00dcCK");
    }

    /** Each control is a text of a button or label (not the headline) or a type; all its matches must be so. */
    private void assertVisible(boolean visible, Object... controls) {
        // An empty match list fails with "no <control>", so a control that is missing cannot pass
        // as hidden; a type such as TextField.class checks every child of that type.
        for (Object control : controls) {
            List<Node> matches = pane.getChildren().stream()
                    .filter(node -> node != headline && (control instanceof Class<?> type ? type.isInstance(node)
                            : node instanceof Labeled labeled && labeled.getText().equals(control)))
                    .toList();
            assertFalse(matches.isEmpty(), "no " + control);
            matches.forEach(node -> assertEquals(visible, node.isVisible(), control.toString()));
        }
    }

    private void press(String text) throws Exception {
        // Only visible buttons qualify, so a text shared by several screens, such as ZURÜCK, picks
        // the one on the current screen.
        Button button = (Button) pane.getChildren().stream()
                .filter(node -> node instanceof Button b && b.getText().equals(text) && b.isVisible())
                .findFirst().orElseThrow();
        onFx(() -> {
            button.fire();
            return null;
        });
    }

    private static void onFx(Callable<Object> action) throws Exception {
        FutureTask<Object> task = new FutureTask<>(action);
        Platform.runLater(task);
        // get rethrows an exception from the action wrapped in ExecutionException, or throws
        // TimeoutException after 10 seconds, so a stuck FX thread cannot hang the test.
        task.get(10, TimeUnit.SECONDS);
    }
}
