package com.jalneren.roaae3eslamiah;

import android.os.Environment;

import java.io.File;

/**
 * Shared string constants, including the external-storage folder from which mushaf page images are
 * read.
 */
public interface Constants {
     String MARKER = "marker";
     String THIKR = "thikr";
     String FolderPath = Environment.getExternalStorageDirectory() + File.separator + "/.islamic/roae2/QuranImages/";

}
