/*
 * Byte and zip helpers: string-to-byte conversion, pattern matching in byte arrays, a type-code
 * test on ComicInfo, zip extraction and creation, and escaping a ByteString into printable text.
 * unzip walks the archive entries and hands each accepted one to extractEntry, which records the
 * target file and copies the entry's data. zipFiles opens one ZipOutputStream and passes it to
 * addToZip, which recurses through directories. Extraction stops at the first entry that fails and
 * returns the files recorded so far, and compression reports false when any item fails. Streams
 * and the ZipFile are closed in finally blocks, so they are released on failure too.
 */
package app.util;

import android.util.Log;

import model.ComicInfo;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import app.proto.ByteString;

import text.Strings;

public class ZipUtils {

    /**
     * Encodes with a charset named by a decoded string. An unsupported charset becomes an
     * unchecked RuntimeException.
     */
    public static byte[] toBytes(String s) {
        try {
            return s.getBytes(Strings.decode(""));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(Strings.decode(""), e);
        }
    }

    public static boolean matchesAt(byte[] data, byte[] pattern, int offset) {
        // getClass forces a NullPointerException for a null array before any comparison is made.
        data.getClass();
        pattern.getClass();
        // The pattern must fit between offset and the end of data. For data abcd, pattern cd and
        // offset 2, 2+2=4 is not above 4, so the bytes are compared and they match. With offset 3,
        // the method returns false at once.
        if (offset + pattern.length > data.length) {
            return false;
        }
        for (int i = 0; i < pattern.length; i++) {
            if (data[i + offset] != pattern[i]) {
                return false;
            }
        }
        return true;
    }

    public static boolean isTerminator(ComicInfo info) {
        int intValue = info.type;
        return intValue == 58 || intValue == 23 || intValue == 54 || intValue == 5;
    }

    public static boolean extractEntry(File destRoot, List<File> extractedFiles, ZipFile zipFile, ZipEntry entry, String filePath) throws IOException {
        File target = new File(destRoot, filePath);
        // The target is recorded before it is attempted, so the list also holds paths whose
        // creation or copy failed.
        extractedFiles.add(target);
        if (entry.isDirectory()) {
            // A directory entry only needs the directory to exist; no data is copied.
            return com.blankj.utilcode.util.FileUtils.createOrExistsDir(target);
        }
        // An existing target file is kept and then overwritten, because FileOutputStream truncates
        // it.
        if (!com.blankj.utilcode.util.FileUtils.createOrExistsFile(target)) {
            return false;
        }
        BufferedInputStream bufferedInputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            bufferedInputStream = new BufferedInputStream(zipFile.getInputStream(entry));
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(target));
            // Data is copied in 8 KB chunks until read returns -1. Each time, only the first read
            // bytes of the buffer are written.
            byte[] buffer = new byte[8192];
            while (true) {
                int read = bufferedInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                bufferedOutputStream.write(buffer, 0, read);
            }
            return true;
        } finally {
            if (bufferedInputStream != null) {
                bufferedInputStream.close();
            }
            if (bufferedOutputStream != null) {
                bufferedOutputStream.close();
            }
        }
    }

    /**
     * Returns every file recorded so far, stopping at the first entry that fails to extract. The
     * ZipFile is closed in the finally block in every case.
     */
    public static List<File> unzip(File zipFile, File destinationDirectory) throws IOException {
        List<File> extractedFiles = new ArrayList<>();
        ZipFile zip = new ZipFile(zipFile);
        Enumeration<? extends ZipEntry> entries = zip.entries();
        try {
            if (com.blankj.utilcode.util.StringUtils.isSpace(null)) {
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    // One decoded substring in each name is replaced with another before use. A
                    // name that contains a further decoded substring is logged and skipped, and
                    // the loop goes on.
                    String entryName = entry.getName().replace(Strings.decode(""), Strings.decode(""));
                    if (entryName.contains(Strings.decode(""))) {
                        Log.e(Strings.decode(""), Strings.decode("") + entryName + Strings.decode(""));
                    } else if (!extractEntry(destinationDirectory, extractedFiles, zip, entry, entryName)) {
                        return extractedFiles;
                    }
                }
            } else {
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    String entryName = entry.getName().replace(Strings.decode(""), Strings.decode(""));
                    if (entryName.contains(Strings.decode(""))) {
                        Log.e(Strings.decode(""), Strings.decode("") + entryName + Strings.decode(""));
                    } else if (entryName.contains(null) && !extractEntry(destinationDirectory, extractedFiles, zip, entry, entryName)) {
                        return extractedFiles;
                    }
                }
            }
            return extractedFiles;
        } finally {
            zip.close();
        }
    }

    public static boolean addToZip(File file, String parentPath, ZipOutputStream zipOutputStream, String comment) throws IOException {
        // A separator goes between parentPath and the file name only when parentPath is not blank.
        // For example, parent a and file b.txt give a/b.txt with a slash separator, and an empty
        // parent gives just b.txt.
        String entryName = StringBuilders.newStringBuilder(parentPath).append(com.blankj.utilcode.util.StringUtils.isSpace(parentPath) ? "" : File.separator).append(file.getName())
                .toString();
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            // A non-empty directory gets no entry of its own, only entries for its children. An
            // empty or unlistable directory is stored under a name ending in slash, so the archive
            // still records it.
            if (listFiles != null && listFiles.length > 0) {
                for (File child : listFiles) {
                    if (!addToZip(child, entryName, zipOutputStream, comment)) {
                        return false;
                    }
                }
            } else {
                ZipEntry zipEntry = new ZipEntry(entryName + "/");
                zipEntry.setComment(comment);
                zipOutputStream.putNextEntry(zipEntry);
                zipOutputStream.closeEntry();
            }
        } else {
            BufferedInputStream bufferedInputStream = null;
            try {
                bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
                ZipEntry zipEntry = new ZipEntry(entryName);
                zipEntry.setComment(comment);
                zipOutputStream.putNextEntry(zipEntry);
                // The file's data is copied in 8 KB chunks, and the entry is closed before the
                // input stream is closed.
                byte[] buffer = new byte[8192];
                while (true) {
                    int read = bufferedInputStream.read(buffer, 0, 8192);
                    if (read == -1) {
                        break;
                    }
                    zipOutputStream.write(buffer, 0, read);
                }
                zipOutputStream.closeEntry();
            } finally {
                if (bufferedInputStream != null) {
                    bufferedInputStream.close();
                }
            }
        }
        return true;
    }

    public static boolean zipFiles(Collection<File> collection, File file) throws IOException {
        // A null destination returns false without writing anything. Each item is added at the top
        // level with no comment. success is set only once the iterator is used up, so an empty
        // collection gives true and an empty archive.
        boolean success = false;
        if (file != null) {
            ZipOutputStream zipOutputStream = null;
            try {
                zipOutputStream = new ZipOutputStream(new FileOutputStream(file));
                Iterator<File> iterator = collection.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        success = true;
                        break;
                    }
                    if (!addToZip(iterator.next(), "", zipOutputStream, null)) {
                        break;
                    }
                }
            } finally {
                if (zipOutputStream != null) {
                    // finish writes the archive's central directory before close. It runs even
                    // when an exception is already propagating.
                    zipOutputStream.finish();
                    zipOutputStream.close();
                }
            }
        }
        return success;
    }

    /**
     * Escapes each byte. Control bytes 7 to 13 and the quote, apostrophe and backslash bytes get
     * decoded escape strings. Printable ASCII from 32 to 126 is copied as is. Every other byte
     * becomes a backslash plus three octal digits.
     */
    public static String escapeBytes(ByteString byteString) {
        StringBuilder sb = new StringBuilder(byteString.size());
        for (int i = 0; i < byteString.size(); i++) {
            byte b = byteString.byteAt(i);
            switch (b) {
                case 7:
                    sb.append(Strings.decode(""));
                    break;
                case '\b':
                    sb.append(Strings.decode(""));
                    break;
                case '\t':
                    sb.append(Strings.decode(""));
                    break;
                case '\n':
                    sb.append(Strings.decode(""));
                    break;
                case 11:
                    sb.append(Strings.decode(""));
                    break;
                case '\f':
                    sb.append(Strings.decode(""));
                    break;
                case '\r':
                    sb.append(Strings.decode(""));
                    break;
                case 34:
                    sb.append(Strings.decode(""));
                    break;
                case 39:
                    sb.append(Strings.decode(""));
                    break;
                case 92:
                    sb.append(Strings.decode(""));
                    break;
                default:
                    if (b >= 32 && b <= 126) {
                        sb.append((char) b);
                        break;
                    } else {
                        // other bytes are written as a three-digit octal escape
                        sb.append('\\');
                        // The three digits take bits 7-6, 5-3 and 2-0 of the byte, masked so that
                        // a negative byte acts as unsigned. For example, 0x01 gives \001, and 0x80
                        // (which is -128) gives \200.
                        sb.append((char) (((b >>> 6) & 3) + 48));
                        sb.append((char) (((b >>> 3) & 7) + 48));
                        sb.append((char) ((b & 7) + 48));
                        break;
                    }
            }
        }
        return sb.toString();
    }
}
