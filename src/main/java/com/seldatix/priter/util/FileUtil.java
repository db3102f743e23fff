package com.seldatix.priter.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Static file helpers; readers and writers opened without an encoding argument use the platform
 * default charset.
 */
public class FileUtil {

    /**
     * returns BufferedReader
     * @param filename
     * @return
     * @throws FileNotFoundException
     */
    public static BufferedReader getFileReader(String filename) throws FileNotFoundException {
        BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(filename)));
        return br;
    }

    /**
     * returns read BufferedReader with encoding
     * @param filename
     * @param encoding
     * @return
     * @throws FileNotFoundException
     * @throws UnsupportedEncodingException
     */
    public static BufferedReader getFileReader(String filename, String encoding)
            throws FileNotFoundException, UnsupportedEncodingException {
        BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(filename), encoding));
        return br;
    }

    /**
     * returns BufferedReader
     * @param file
     * @return
     * @throws FileNotFoundException
     * @throws UnsupportedEncodingException
     */
    public static BufferedReader getFileReader(File file)
            throws FileNotFoundException, UnsupportedEncodingException {
        BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
        return br;
    }

    /**
     * returns BufferedWriter
     * @param filename
     * @return
     * @throws FileNotFoundException
     */
    public static BufferedWriter getFileWriter(String filename) throws FileNotFoundException {
        // Opening the stream creates the file or truncates an existing one.
        BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filename)));
        return bw;
    }

    /**
     * returns BufferedWriter with encoding
     * @param filename
     * @param encoding
     * @return
     * @throws FileNotFoundException
     * @throws UnsupportedEncodingException
     */
    public static BufferedWriter getFileWriter(String filename, String encoding)
            throws FileNotFoundException, UnsupportedEncodingException {
        BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filename), encoding));
        return bw;
    }

    /**
     * returns BufferedWriter
     * @param file
     * @return
     * @throws FileNotFoundException
     */
    public static BufferedWriter getFileWriter(File file) throws FileNotFoundException {
        BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)));
        return bw;
    }

    /**
     * returns file list of directory
     * @param directory
     * @return
     */
    public static String[] getFileList(String directory) {
        File file = new File(directory);
        if (file.isDirectory()) {
            // Returns bare names, not paths; null when the argument is not a directory.
            return file.list();
        }
        return null;
    }

    /**
     * returns file list of folder, prefixed with the folder path
     * @param folder
     * @return
     */
    public static String[] getFileListFull(String folder) {
        File file = new File(folder);
        if (!file.isDirectory()) {
            return null;
        }
        String[] files = file.list();
        int length = files.length;
        for (int i = 0; i < length; i++) {
            // Each entry is rewritten in place as folder + "/" + name.
            files[i] = new StringBuilder(folder).append("/").append(files[i]).toString();
        }
        return files;
    }

    /**
     * returns file list of folder, prefixed with the folder path, file only
     * @param folder
     * @return
     */
    public static String[] getFileListFullOnlyFile(String folder) {
        File file = new File(folder);
        if (!file.isDirectory()) {
            return null;
        }
        MyStringBuffer msb = new MyStringBuffer(2);
        String[] files = file.list();
        int length = files.length;
        for (int i = 0; i < length; i++) {
            String filename = new StringBuilder(folder).append("/").append(files[i]).toString();
            File _file = new File(filename);
            // Only regular files are collected; subdirectories are dropped.
            if (_file.isFile()) {
                msb.append(filename);
            }
        }
        return msb.toArray();
    }

    /**
     * remove entries directly inside the folder
     * @param folderName
     */
    public static void removeFolder(String folderName) {
        File file = new File(folderName);
        if (!file.exists()) {
            return;
        }
        // Deletes only the direct entries and leaves the folder itself; results are discarded, so
        // a non-empty subdirectory that File.delete refuses stays without notice.
        String[] files = getFileListFull(folderName);
        removeFiles(files);
    }

    /**
     * remove files
     * @param files
     */
    public static void removeFiles(String[] files) {
        if (files == null) {
            return;
        }
        int length = files.length;
        for (int i = 0; i < length; i++) {
            removeFile(files[i]);
        }
    }

    /**
     * remove file
     * @param filename
     */
    public static boolean removeFile(String filename) {
        // Returns false when nothing was deleted.
        File file = new File(filename);
        return file.delete();
    }

    /**
     * rename file
     * @param oldFile
     * @param newFile
     * @return
     */
    public static boolean renameFile(String oldFile, String newFile) {
        File old = new File(oldFile);
        return old.renameTo(new File(newFile));
    }

    /**
     * change file extension
     * @param filename
     * @param ext
     * @return
     */
    public static String changeExt(String filename, String ext) {
        // Keeps the last dot: ("a.txt", "csv") gives "a.csv", "a." gives "a.csv", and a name with
        // no dot comes back unchanged.
        int index = filename.lastIndexOf('.');
        if (index < 0) {
            return filename;
        }
        String pre = filename.substring(0, index + 1);
        return new StringBuilder(pre).append(ext).toString();
    }

    /**
     * sort file lines with natural order
     * @param filename
     * @throws IOException
     */
    public static void sortFile(String filename) throws IOException {
        BufferedReader br = getFileReader(filename);

        List list = new ArrayList();
        String line = null;
        try {
            while ((line = br.readLine()) != null) {
                list.add(line);
            }
        } finally {
            // The reader must be closed before the writer opens, because opening the writer
            // truncates this same file; meanwhile all lines are held in memory.
            br.close();
        }

        // Natural String order compares UTF-16 code units, so "B" sorts before "a".
        Collections.sort(list);

        BufferedWriter bw = getFileWriter(filename);
        line = null;
        int length = list.size();
        try {
            for (int i = 0; i < length; i++) {
                bw.write((String) list.get(i));
                // Every line, the last included, ends with '\n' whatever the original separators
                // were.
                bw.write('\n');
            }

            bw.flush();
        } finally {
            bw.close();
        }
    }

    /**
     * exchange file extension
     * @param filename
     * @param ext
     * @return
     */
    public static String exchangeExt(String filename, String ext) {
        int idx = filename.lastIndexOf('.');
        // Unlike changeExt, a name ending in a dot stays unchanged: "a." stays "a.", while
        // ("a.txt", "csv") gives "a.csv".
        if (idx < 0 || idx == filename.length() - 1) {
            return filename;
        }
        return new StringBuilder(filename.substring(0, idx + 1)).append(ext).toString();
    }

}
