/*
 * Turns a loaded configuration node into the language list. Each child node's value is converted
 * to a LangItem and appended to the screen's langs. A new LangAdapter over that list is then set
 * on the language RecyclerView. Errors are ignored.
 */
package com.quatato.videoplayer.movielite.activities;

import config.ConfigCallback;
import config.ConfigError;
import config.ConfigNode;
import json.JsonConverter;
import models.LangItem;
import nodes.IndexedEntry;
import nodes.NamedEntry;

/**
 * Language list callback: each "LangList" child becomes a LangItem in screen.langs, shown by LangAdapter.
 */
public class MainScreenCallback implements ConfigCallback {

    public final Main_Screen screen;


    public MainScreenCallback(Main_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onSuccess(ConfigNode node) {
        for (NamedEntry entry : node.children()) {
            screen.langs.add(JsonConverter.convert(IndexedEntry.from(entry.node).data.getValue(), LangItem.class));
        }
        // Set after the loop so the adapter is built over the complete list.
        screen.langRecyclerView.setAdapter(screen.new LangAdapter(screen, screen.langs));
    }

    @Override
    public void onError(ConfigError error) {
    }
}
