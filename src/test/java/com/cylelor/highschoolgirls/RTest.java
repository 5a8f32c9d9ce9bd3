/*
 * Checks compiled R constants against a fresh aapt build: each public field of every nested class
 * except styleable must appear in target/R.java with its value.
 */
package com.cylelor.highschoolgirls;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class RTest {

    @Test
    public void aaptGivesEachResourceItsIdInR() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "package", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", "target").inheritIO().start();
        // A nonzero aapt exit fails before the file is read.
        assertEquals(0, aapt.waitFor());
        String generated = Files.readString(Path.of("target/R.java"));
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type == R.styleable.class ? new Field[0] : type.getFields()) {
                String name = field.getName();
                // Value 16 must appear as " name=0x10;"; the leading space stops longer names with
                // the same ending from matching.
                assertTrue(name, generated.contains(String.format(" %s=0x%x;", name, field.getInt(null))));
            }
        }
    }
}
