/*
 * Client entry point with an empty initializer, so it sets nothing up on the client.
 */
package com.example;

import net.fabricmc.api.ClientModInitializer;

public class TemplateModClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
	}
}
