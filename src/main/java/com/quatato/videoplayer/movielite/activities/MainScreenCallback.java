package com.quatato.videoplayer.movielite.activities;

/**
 * Only keeps a reference to the main screen and declares no methods.
 */
public class MainScreenCallback implements x5.a_2 {

    public final Main_Screen screen;


    public MainScreenCallback(Main_Screen screen) {
        this.screen = screen;
    }
}
