package com.norrenia.modulehub;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Application base of the modular app. At start it collects the modules (registerModules), lets
 * the app set up routes and the core (beforeModuleContext), and only then starts the modules.
 */
public abstract class ModulizedApplication extends Application {
    private static final String TAG = "ModulizedApplication";
    private final List<String> modules = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        registerModules();
        beforeModuleContext();
        startModules();
    }

    /**
     * Names the modules, each with registerModule.
     */
    protected abstract void registerModules();

    /**
     * Runs after all modules are registered and before any of them starts.
     */
    protected abstract void beforeModuleContext();

    /**
     * Records a module by its class name. The name is a plain string, so a module that this build
     * does not hold is only skipped when the modules start.
     */
    protected void registerModule(String className) {
        modules.add(className);
    }

    /**
     * Starts each registered module whose class is present by creating it.
     */
    private void startModules() {
        for (String className : modules) {
            try {
                Class.forName(className).getDeclaredConstructor().newInstance();
                Log.i(TAG, "module started: " + className);
            } catch (ClassNotFoundException e) {
                Log.i(TAG, "module not in this build, skipped: " + className);
            } catch (ReflectiveOperationException e) {
                Log.w(TAG, "module could not start, skipped: " + className, e);
            }
        }
    }
}
