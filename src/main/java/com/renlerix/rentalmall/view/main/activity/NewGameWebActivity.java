package com.renlerix.rentalmall.view.main.activity;

/**
 * A new-game card's page (extras "id", "title"); binding and layout are WebviewActivity's.
 */
public class NewGameWebActivity extends WebviewActivity {

    @Override
    protected String page() {
        return "html/game-details.html?id=";
    }
}
