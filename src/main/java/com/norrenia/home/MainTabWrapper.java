package com.norrenia.home;

/**
 * Holds the class of the app's main tab screen.
 */
public class MainTabWrapper {
    private static final MainTabWrapper instance = new MainTabWrapper();
    private Class<?> mainClass;

    public static MainTabWrapper getInstance() {
        return instance;
    }

    public void setMainClass(Class<?> mainClass) {
        this.mainClass = mainClass;
    }

    public Class<?> getMainClass() {
        return mainClass;
    }
}
