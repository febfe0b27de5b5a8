/*
 * Builds the game's menu window with JavaFX, drawing every screen on one absolutely positioned
 * Pane instead of switching scenes. All nodes for the main menu, the start form, the settings and
 * the highscores screen are added up front, and all but the menu are hidden. Each button handler
 * changes the headline text and flips the visibility of the nodes it needs. The back button
 * restores the main menu by hiding everything any submenu may have shown. All handlers share these
 * local nodes through lambda capture, so they must be created before the handlers that use them.
 */
package com.example.happy_bird;

import java.io.IOException;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.Slider;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundImage;
import javafx.scene.layout.BackgroundPosition;
import javafx.scene.layout.BackgroundRepeat;
import javafx.scene.layout.BackgroundSize;
import javafx.scene.layout.Pane;
import javafx.scene.text.TextAlignment;
import javafx.stage.Stage;

/**
 * Application subclass whose start method builds and shows the whole UI in one pass.
 */
public class HappyBirdMain extends Application {


    public static void main(String[] args) {

        // launch creates an instance of this class and calls start on the JavaFX Application
        // Thread, returning only when the application exits.
        launch(args);
    }

    @Override
    public void start(Stage stage) throws IOException {

        Pane pane = new Pane();
        // Pane does no layout of its own, so every node below is placed with absolute coordinates
        // inside this 800 by 700 scene.
        Scene scene = new Scene(pane, 800, 700);
        stage.setTitle("Happy Bird");
        stage.setScene(scene);


        //Background Image
        Image image = new Image("file:src/main/resources/com/example/happy_bird/pics/Background.png");
        // The relative file URL resolves against the process's working directory. With NO_REPEAT
        // and default size the image is drawn once at its natural size from the top-left corner.
        BackgroundImage backgroundImage = new BackgroundImage(image, BackgroundRepeat.NO_REPEAT, BackgroundRepeat.NO_REPEAT, BackgroundPosition.DEFAULT, BackgroundSize.DEFAULT);
        Background background = new Background(backgroundImage);
        pane.setBackground(background);


        //Headline
        Label headline = new Label("Happy Bird");
        // A width of 300 at x 250 centres the headline horizontally, since 250 + 300 / 2 = 400,
        // half of the 800-pixel scene.
        headline.setPrefSize(300, 75);
        headline.setTextAlignment(TextAlignment.CENTER);
        headline.setStyle("-fx-background-color: #DED894; -fx-text-fill: #000000; -fx-font-size: 35px; -fx-border-width: 5px;" +
                "-fx-border-color: #543847;" +
                "-fx-font-weight: bold;" +
                "-fx-alignment: center;" +
                "-fx-background-radius: 20px;" +
                "-fx-border-radius: 15px;");

        headline.setLayoutX(250);
        headline.setLayoutY(100);
        pane.getChildren().add(headline);


        //Buttons
        Button startButton = new Button("START");
        Button highscoresButton = new Button("HIGHSCORES");
        Button settingsButton = new Button("EINSTELLUNGEN");
        Button startGame = new Button("SPIEL STARTEN");


        // The order of this array fixes the vertical order of the buttons in the loop below.
        Button[] buttons = {startButton, highscoresButton, settingsButton, startGame};

        Button menuButton = new Button("ZUR\u00dcCK");
        menuButton.setStyle("-fx-background-color: #e86000; -fx-text-fill: #FFFFFF; -fx-font-size: 20px; -fx-border-width: 5px;" +
                "-fx-border-color: #FFFFFF;" +
                "-fx-font-weight: bold;" +
                "-fx-border-radius: 15px;" +
                "-fx-background-radius: 20px;");
        pane.getChildren().add(menuButton);
        menuButton.setPrefSize(200, 50);
        menuButton.setLayoutX(575);
        menuButton.setLayoutY(625);
        // The back button sits in the bottom-right corner (575 + 200 = 775, 625 + 50 = 675, inside
        // 800 by 700) and stays hidden until a submenu opens.
        menuButton.setVisible(false);

        startGame.setVisible(false);

        // Each button is placed 100 pixels below the previous one, so START, HIGHSCORES,
        // EINSTELLUNGEN and SPIEL STARTEN land at y 225, 325, 425 and 525.
        int yPosition = 225;
        for (Button button : buttons) {
            pane.getChildren().add(button);
            button.setPrefSize(200, 50);
            button.setLayoutX(300);
            button.setLayoutY(yPosition);
            yPosition += 100;
            button.setStyle("-fx-background-color: #e86000; -fx-text-fill: #FFFFFF; -fx-font-size: 20px; -fx-border-width: 5px;"
                    + "-fx-border-color: #FFFFFF;"
                    + "-fx-font-weight: bold;"
                    + "-fx-border-radius: 15px;"
                    + "-fx-background-radius: 20px;");

        }

        startGame.setVisible(false);


        //TextFields & Labels for the start screen
        Label nameLabel = new Label("Name:");
        Label acronymLabel = new Label("K\u00fcrzel:");
        Label[] startLabels = {nameLabel, acronymLabel};

        startButton.setOnAction(event -> {

            headline.setText("Start");
            for (Button button : buttons) {

                button.setVisible(false);
                menuButton.setVisible(true);
            }

        });

        // The labels go to y 225 and 375, and the fields go to y 290 and 440. Each field therefore
        // sits 65 pixels below its 50-pixel label, leaving a 15-pixel gap.
        int yPositionStartLabels = 225;

        for (Label label : startLabels) {
            label.setPrefSize(250, 50);
            label.setStyle("-fx-background-color: #DED894; -fx-text-fill: #000000; -fx-font-size: 20px; -fx-border-width: 5px;" +
                    "-fx-border-color: #543847;" +
                    "-fx-font-weight: bold;" +
                    "-fx-alignment: center;" +
                    "-fx-background-radius: 20px;" +
                    "-fx-border-radius: 15px;");

            label.setLayoutX(275);
            label.setLayoutY(yPositionStartLabels);
            yPositionStartLabels += 150;
            pane.getChildren().add(label);
            label.setVisible(false);
        }

        TextField name = new TextField();
        TextField acronym = new TextField();

        TextField[] inputFields = {name, acronym};

        int yPositionInputFields = 290;

        for (TextField feld : inputFields) {
            feld.setPrefSize(250, 50);
            feld.setStyle("-fx-font-size: 20px;-fx-font-weight: bold;");
            feld.setLayoutX(275);
            feld.setLayoutY(yPositionInputFields);
            yPositionInputFields += 150;
            pane.getChildren().add(feld);
            feld.setVisible(false);
        }

        // Hides all four buttons, including SPIEL STARTEN, and then shows that one again. This
        // leaves only the start button and the back button visible next to the name form.
        startButton.setOnAction(event -> {


            headline.setText("Start");
            for (Button button : buttons) {

                button.setVisible(false);
            }

            startGame.setVisible(true);
            menuButton.setVisible(true);

            // Moves SPIEL STARTEN from its loop position of 525 to 520, below the acronym field,
            // which ends at 490. Nothing moves it back, so it keeps this position afterwards.
            startGame.setLayoutY(520);

            for (TextField feld : inputFields) {
                feld.setVisible(true);
            }
            for (Label label : startLabels) {
                label.setVisible(true);
            }

        });

        //Slider and Labels for Settings
        Slider soundSlider = new Slider();
        pane.getChildren().add(soundSlider);
        soundSlider.setPrefSize(200, 5);
        soundSlider.setLayoutX(300);
        // The SOUND label spans y 225 to 280, so the slider at 295 sits 15 pixels below it,
        // matching the label-to-field gap on the start screen.
        soundSlider.setLayoutY(295);
        soundSlider.setVisible(false);

        Label soundLabel = new Label("SOUND");
        soundLabel.setPrefSize(200, 55);
        soundLabel.setTextAlignment(TextAlignment.CENTER);
        soundLabel.setStyle("-fx-background-color: #DED894; -fx-text-fill: #000000; -fx-font-size: 20px; -fx-border-width: 5px;" +
                "-fx-border-color: #543847;" +
                "-fx-font-weight: bold;" +
                "-fx-alignment: center;" +
                "-fx-background-radius: 20px;" +
                "-fx-border-radius: 15px;");

        soundLabel.setLayoutX(300);
        soundLabel.setLayoutY(225);
        pane.getChildren().add(soundLabel);
        soundLabel.setVisible(false);


        // Hides the three menu buttons individually. SPIEL STARTEN is left untouched because it is
        // only visible on the start screen.
        settingsButton.setOnAction(event -> {

            headline.setText("EINSTELLUNGEN");
            startButton.setVisible(false);
            highscoresButton.setVisible(false);
            settingsButton.setVisible(false);
            menuButton.setVisible(true);
            soundSlider.setVisible(true);
            soundLabel.setVisible(true);

        });

        // Shows only the changed headline and the back button. No highscore nodes are created.
        highscoresButton.setOnAction(event -> {

            headline.setText("HIGHSCORES");
            startButton.setVisible(false);
            highscoresButton.setVisible(false);
            settingsButton.setVisible(false);
            menuButton.setVisible(true);

        });

        // Restores the main menu by hiding every node that the start and settings screens can
        // show. Any node added to a new screen must also be hidden here. The headline becomes
        // "HAPPY BIRD", which differs in case from the initial text.
        menuButton.setOnAction(event -> {


            headline.setText("HAPPY BIRD");
            startButton.setVisible(true);
            highscoresButton.setVisible(true);
            settingsButton.setVisible(true);
            menuButton.setVisible(false);
            soundSlider.setVisible(false);
            soundLabel.setVisible(false);
            startGame.setVisible(false);


            for (TextField feld : inputFields) {
                feld.setVisible(false);
            }
            for (Label label : startLabels) {
                label.setVisible(false);
            }
        });


        // Called only after all nodes and handlers exist, so the window first appears fully built.
        stage.show();

    }
}
