/*
 * Scans the main Java sources as text and groups R.layout and R.id references by class. It then
 * inflates each class's layouts under the app theme and lists every referenced id that none of
 * those layouts contains. The test passes only if that list is empty.
 */
package com.norravio.guangyin;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static org.junit.Assert.assertEquals;

/**
 * Every layout the code names (R.layout.X) inflates, and holds every id (R.id.Y) that the
 * same class binds or looks up. A class is read together with its _ViewBinding and nested classes'
 * files; an id counts as found if any layout that class names has it.
 */
public class LayoutBindingTest extends AppTest {

    @Test
    public void everyLayoutHoldsTheIdsItsClassBinds() throws Exception {
        Map<String, Set<String>> layouts = new TreeMap<>(), ids = new TreeMap<>();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(Paths.get("src/main/java"))) {
            files = walk.filter(f -> f.toString().endsWith(".java")).collect(Collectors.toList());
        }
        for (Path f : files) {
            // Drops .java and any _ViewBinding or $ suffix, so Foo.java, Foo_ViewBinding.java and
            // Foo$Bar.java share one key.
            String cls = f.toString().replaceAll("(\\$[^/]*|_ViewBinding)?\\.java$", "");
            // The lookbehind skips references preceded by a dot or an identifier character, such
            // as android.R.id.x, so only the app's own R counts.
            Matcher m = Pattern.compile("(?<![\\w.])R\\.(layout|id)\\.(\\w+)").matcher(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
            while (m.find()) {
                (m.group(1).equals("id") ? ids : layouts).computeIfAbsent(cls, k -> new TreeSet<>()).add(m.group(2));
            }
        }
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        List<String> missing = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : layouts.entrySet()) {
            List<View> roots = new ArrayList<>();
            for (String layout : e.getValue()) {
                FrameLayout parent = new FrameLayout(context);
                // Names come from source text, so a name that the generated R lacks makes getField
                // throw.
                roots.add(LayoutInflater.from(context).inflate(R.layout.class.getField(layout).getInt(null), parent, true));
            }
            // Only classes that name a layout are iterated, so a class that binds ids but names no
            // layout is never checked.
            for (String id : ids.getOrDefault(e.getKey(), new TreeSet<>())) {
                int value = R.id.class.getField(id).getInt(null);
                if (roots.stream().allMatch(r -> r.findViewById(value) == null)) {
                    missing.add(e.getKey().replaceAll(".*/", "") + " " + e.getValue() + ": " + id);
                }
            }
        }
        // Comparing with an empty list puts every missing id into the failure message.
        assertEquals(new ArrayList<String>(), missing);
    }
}
