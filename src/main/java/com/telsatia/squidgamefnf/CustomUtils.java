package com.telsatia.squidgamefnf;

public class CustomUtils {
    /**
     * Remote JSON sources: MyApp reads the settings at the first URL, MainActivity and LevelFinished
     * the app list at the second.
     */
    public static final String jsonFileUrl = "https://api.npoint.io/0f622fe887d0a45cf836";
    public static final String jsonFileAppsUrl2= "https://api.npoint.io/dfde303598a8a7178c2d";
}
