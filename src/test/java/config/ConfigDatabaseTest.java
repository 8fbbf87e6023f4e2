package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import json.JsonConverter;
import models.HistoryItem;
import nodes.IndexedEntry;
import nodes.NamedEntry;

@RunWith(RobolectricTestRunner.class)
public class ConfigDatabaseTest {

    private final List<Object> answers = new ArrayList<>();

    private final ConfigCallback recorder = new ConfigCallback() {
        @Override
        public void onSuccess(ConfigNode node) {
            answers.add(node);
        }

        @Override
        public void onError(ConfigError error) {
            answers.add(error);
        }
    };

    private Object read(ConfigChannel channel) {
        answers.clear();
        channel.addListener(recorder);
        assertTrue("answered later, on the main looper", answers.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        return answers.get(0);
    }

    @After
    public void shippedData() {
        System.clearProperty("config.data");
    }

    @Test
    public void presentNodeAndItsChildrenMapOntoModels() {
        ConfigNode flipper = (ConfigNode) read(ConfigDatabase.getInstance().channel("Flipper"));
        assertTrue(flipper.exists());
        List<HistoryItem> pages = new ArrayList<>();
        for (NamedEntry entry : flipper.children()) {
            pages.add(JsonConverter.convert(IndexedEntry.from(entry.node).data.getValue(), HistoryItem.class));
        }
        assertEquals("Iron Harbor", pages.get(0).getTitle());
        HistoryItem sponsor = pages.get(pages.size() - 1);
        assertEquals("Qureka", sponsor.getTitle());
        assertEquals("https://qureka.invalid/play", sponsor.getVideoId());

        ConfigNode startup = (ConfigNode) read(ConfigDatabase.getInstance().getReference().child("StartupMoviElite"));
        assertEquals(60000L, (long) startup.child("AdTimer_MOPUB").parse(long.class));
        assertEquals(Integer.valueOf(60000), startup.child("AdTimer_GG").parse(Integer.class));
        assertEquals("StartupMoviElite", startup.reference.getKey());
    }

    @Test
    public void absentNodeArrivesAsNotExisting() {
        ConfigNode node = (ConfigNode) read(ConfigDatabase.getInstance().channel("eng_categories/No Such Genre"));
        assertFalse(node.exists());
        assertNull(node.value.data.getValue());
        assertFalse(node.children().iterator().hasNext());
    }

    @Test
    public void refusedNodeArrivesAsError() throws Exception {
        File data = File.createTempFile("config", ".json");
        data.deleteOnExit();
        Files.write(data.toPath(), ("{\"open\": {\"n\": 7, \".priority\": 1},"
                + " \"closed\": {\".read\": false, \"inner\": {\"title\": \"t\"}}}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("config.data", data.getPath());

        assertTrue(read(ConfigDatabase.getInstance().channel("closed")) instanceof ConfigError);
        assertTrue(read(ConfigDatabase.getInstance().channel("closed/inner")) instanceof ConfigError);
        ConfigNode open = (ConfigNode) read(ConfigDatabase.getInstance().channel("open"));
        assertEquals(java.util.Collections.singletonMap("n", 7L), open.value.data.getValue());
    }
}
