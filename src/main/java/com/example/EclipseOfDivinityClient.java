package com.example;

import net.fabricmc.api.ClientModInitializer;

/**
 * This class should only have references to client-only classes.
 */
public class EclipseOfDivinityClient implements ClientModInitializer {
    /**
     * Empty client entry point; nothing is set up here.
     */
    @Override
    public void onInitializeClient() {
    }
}
