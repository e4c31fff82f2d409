/*
 * Keeps an app-wide text log on disk and gathers log files for export. Each accepted message
 * becomes a timestamped line and is put on a queue. A task on the RxJava io scheduler then drains
 * the queue into a primary file in the internal cache directory. Once that file reaches the size
 * limit, its content is copied to a secondary file and the primary starts empty, so only two parts
 * are kept. The single instance clears other cache files when first created, and getAllLogFiles
 * returns the non-empty parts plus a fresh dump of recent logcat output in the external files
 * directory.
 */
package mobi.ixtevan.raylibrary.utils.logs;

import android.content.Context;

import io.reactivex.Single;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import mobi.ixtevan.raylibrary.App;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;

public class LogDisplayer {

    /**
     * Size limit for the primary file: 256 × 1024 = 262,144 bytes. The check runs before each
     * append, so the file can pass the limit by one batch before it rotates.
     */
    private static final double MAX_LOG_FILE_SIZE = 1024 * 256.0;
    private static final String SYSTEM_LOG_FILE_NAME = AppConfig.appName + "SystemLogs.txt";
    private static final String CACHE_LOG_FILE_PRIMARY = AppConfig.appName + "MyLogsPart1.txt";
    private static final String CACHE_LOG_FILE_SECONDARY = AppConfig.appName + "MyLogsPart2.txt";
    private static LogDisplayer instance;
    /**
     * Holds formatted lines between the caller's message and the writing task; it is set only in
     * getInstance.
     */
    private BlockingQueue<String> blockingQueue;
    private boolean isExecuting = false;

    /**
     * Creates the one instance lazily under the class lock. The first call also deletes other
     * cache files, and that disk work runs on the calling thread.
     */
    public static synchronized LogDisplayer getInstance() {
        if (instance == null) {
            instance = new LogDisplayer();
            instance.blockingQueue = new LinkedBlockingQueue<>();
            instance.clearCache();
        }
        return instance;
    }

    /**
     * Returns at once when either argument is null. Otherwise formatting, queueing and writing run
     * on an io thread, and any failure there is swallowed, so callers never see an error.
     */
    public void displayLogMessage(String typeLog, String message) {
        if (!isLogValid(typeLog, message)) {
            return;
        }
        displaySystemLogV(typeLog, message);

        Single.fromCallable(() -> {
            try {
                String logMessage = generateLogMessage(typeLog, message);
                blockingQueue.add(logMessage);
                // The queue may also hold lines added by other tasks; whichever task gets the lock
                // writes all of them in one append.
                storeLogsToCache();
            } catch (Exception e) {
            }
            return null;
        }).subscribeOn(Schedulers.io())
                .subscribe(new ConsumerSingleObserver<>(o -> {
                }, throwable -> {
                }));
    }

    /**
     * Synchronized so that rotation and append never overlap between io threads. If rotation
     * fails, the queued lines stay in the queue for a later call to write.
     */
    private synchronized void storeLogsToCache() {
        if (!isExecuting) {
            isExecuting = true;
            if (optimizeCacheSize()) {
                StringBuilder logText = new StringBuilder();
                // poll takes lines in insertion order, so the file keeps the order in which
                // messages were queued.
                while (!blockingQueue.isEmpty()) {
                    logText.append(blockingQueue.poll());
                }
                saveLogs(logText.toString());
            }
            isExecuting = false;
        }
    }

    /**
     * Creates the primary file when it is missing and appends to it. Errors are ignored, so that
     * batch is lost because it has already left the queue.
     */
    private void saveLogs(String logText) {
        try {
            File fileLog = getFileFromCache(CACHE_LOG_FILE_PRIMARY);
            if (!fileLog.exists()) {
                fileLog.createNewFile();
            }
            writeLogsInFile(logText, fileLog);
        } catch (Exception e) {
        }
    }

    private void writeLogsInFile(String logMessage, File fileLog) {
        try {
            FileOutputStream fos = new FileOutputStream(fileLog, true);
            // getBytes encodes with the platform default charset.
            fos.write(logMessage.getBytes());
            fos.close();
        } catch (Exception e) {
        }
    }

    /**
     * Tries to delete every entry in the internal cache directory except the two log parts, so
     * logs survive restarts while other cached files do not. Then, if the external cache directory
     * exists and can be listed, it empties that directory and deletes the system log dump. Any
     * exception ends the cleanup silently.
     */
    private void clearCache() {
        try {
            File file = getCacheDir();
            if (file != null) {
                for (File rootFile : file.listFiles()) {
                    if (rootFile.getName().equals(CACHE_LOG_FILE_PRIMARY) || rootFile.getName().equals(CACHE_LOG_FILE_SECONDARY)) {
                        continue;
                    }
                    rootFile.delete();
                }
            }
            File rootFile = getContext().getExternalCacheDir();
            if (rootFile != null && rootFile.listFiles() != null) {
                for (File childFile : rootFile.listFiles()) {
                    childFile.delete();
                }
                deleteSystemLogFile();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns true when writing may go ahead. Example: if the primary holds 262,144 bytes or more,
     * the secondary is recreated empty, the primary bytes are copied into it and the primary is
     * recreated empty. The older secondary content is discarded. An IOException while creating a
     * file returns false.
     */
    private synchronized boolean optimizeCacheSize() {
        File file = getFileFromCache(CACHE_LOG_FILE_PRIMARY);
        if (file.exists() && file.length() >= MAX_LOG_FILE_SIZE) {
            try {
                createFile(CACHE_LOG_FILE_SECONDARY);
                copyFileFromTo(file, getFileFromCache(CACHE_LOG_FILE_SECONDARY));
                createFile(CACHE_LOG_FILE_PRIMARY);
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Deletes any file with that name, then creates an empty one, so the result is always zero
     * length.
     */
    private void createFile(String fileName) throws IOException {
        File newFile = getFileFromCache(fileName);
        if (newFile.exists()) {
            newFile.delete();
        }
        newFile = getFileFromCache(fileName);
        newFile.createNewFile();
    }

    /**
     * Does nothing unless both files exist. The output stream is not in append mode, so the whole
     * source replaces the destination. Copy errors are ignored, and rotation still reports
     * success.
     */
    private void copyFileFromTo(File source, File destination) {
        if (source != null && source.exists() && destination != null && destination.exists()) {
            try {
                FileInputStream inputStream = new FileInputStream(source);
                FileOutputStream outputStream = new FileOutputStream(destination);
                FileChannel fromChannel = inputStream.getChannel();
                FileChannel toChannel = outputStream.getChannel();
                fromChannel.transferTo(0, fromChannel.size(), toChannel);
                inputStream.close();
                outputStream.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Shape of a line: timestamp, " ---- ", type, ": ", message and a newline.
     */
    private String generateLogMessage(String typeLog, String message) {
        return getCurrentDateTime() + " ---- " + typeLog + ": " + message + "\n";
    }

    private String getCurrentDateTime() {
        // The month name follows the locale from LanguageHandler, so the text of the timestamp
        // changes with the app language.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy HH:mm:ss:SSS", LanguageHandler.getCurrentLocale());
        Calendar calendar = Calendar.getInstance();
        Date currentDate = calendar.getTime();
        return sdf.format(currentDate);
    }

    private File getFileFromCache(String fileName) {
        // The leading slash still resolves inside the cache directory, because File appends the
        // child to the parent path.
        String path = "/" + fileName;
        return new File(getCacheDir(), path);
    }

    private File getCacheDir() {
        return getContext().getCacheDir();
    }

    private Context getContext() {
        return App.mContext;
    }

    private boolean isLogValid(String typeLog, String message) {
        return typeLog != null && message != null;
    }

    //region --------------------------------------- All Logs Files ---------------------------------------

    private File generateSystemLogFile() {
        // Rewrites the dump before returning its location, so each call captures the logcat output
        // of that moment.
        updateSystemLogFile();
        return getSystemLogFile(getContext());
    }

    private void updateSystemLogFile() {
        StringBuilder log = new StringBuilder();
        try {
            getSystemLogs(log);
            saveSystemLogs(getContext(), log.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes a timestamp six hours back to logcat's -t option, so only lines since then are
     * returned. The timestamp uses logcat's numeric "MM-dd HH:mm:ss.SSS" form.
     */
    private void getSystemLogs(StringBuilder log) throws IOException {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR_OF_DAY, -6);
        String minutes = sdf.format(calendar.getTime());
        Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-t", minutes});
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 4096);
        String line = null;
        String separator = System.getProperty("line.separator");
        // Blocks until logcat closes its output, and the whole output is held in memory before it
        // is saved.
        while ((line = bufferedReader.readLine()) != null) {
            log.append(line);
            log.append(separator);
        }
    }

    /**
     * Recreates the file before appending, so the dump holds only the latest capture. Failures are
     * printed, not thrown.
     */
    private void saveSystemLogs(Context context, String logMessage) {
        try {
            File fileLog = getSystemLogFile(context);
            createSystemLogFile(fileLog);
            writeSystemLogsInFile(logMessage, fileLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void writeSystemLogsInFile(String logMessage, File fileLog) {
        try {
            FileOutputStream fos = new FileOutputStream(fileLog, true);
            fos.write(logMessage.getBytes());
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createSystemLogFile(File fileLog) throws IOException {
        if (fileLog.exists()) {
            fileLog.delete();
        }
        fileLog.createNewFile();
    }

    private File getSystemLogFile(Context context) {
        File dir = context.getExternalFilesDir(null);
        return new File(dir, SYSTEM_LOG_FILE_NAME);
    }

    private void deleteSystemLogFile() {
        File fileLog = getSystemLogFile(getContext());
        if (fileLog.exists()) {
            fileLog.delete();
        }
    }

    /**
     * Returns the secondary part (older lines), then the primary, then the system dump, skipping
     * missing or empty files, so the list may be empty. The logcat run and file writes happen on
     * the calling thread.
     */
    ArrayList<File> getAllLogFiles() {
        ArrayList<File> responseFiles = new ArrayList<>();
        File file = getFileFromCache(CACHE_LOG_FILE_SECONDARY);
        if (file.exists() && file.length() > 0) {
            responseFiles.add(file);
        }
        file = getFileFromCache(CACHE_LOG_FILE_PRIMARY);
        if (file.exists() && file.length() > 0) {
            responseFiles.add(file);
        }
        file = generateSystemLogFile();
        if (file.exists() && file.length() > 0) {
            responseFiles.add(file);
        }
        return responseFiles;
    }

    //endregion

    //region --------------------------------------- Display System Logs ---------------------------------------

    private void displaySystemLogV(String typeLog, String message) {
    }

    //endregion
}
