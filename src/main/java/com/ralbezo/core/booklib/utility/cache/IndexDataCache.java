package com.ralbezo.core.booklib.utility.cache;

import android.content.Context;
import android.util.Log;

import com.ralbezo.core.booklib.utility.FileUtility;
import com.ralbezo.core.booklib.utility.encrypt.Md5Utility;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 数据缓存（服务器描述的页面、章节、章节目录、客服信息等）。
 * <p>
 * An entry is found by the store name given to the constructor ("indexdata", "book",
 * "userinfo"...), a group key and an item key. It is written as a serialized object to
 * GetAppFold + "cache/&lt;store&gt;/&lt;group&gt;/&lt;md5 of item key&gt;", so the chapters of a book
 * lie under cache/book/&lt;bookid&gt;/, the folder that the bookshelf and the settings screen check
 * and delete. Entries never expire: one is replaced by the next write under the same keys and
 * removed by a null write, so a page whose cache is on is shown from here even when the server
 * can't be reached.
 * <p>
 * Every read gives a new copy, so a caller may change what it gets without touching the cache.
 */
public class IndexDataCache<T> {

    private static final String TAG = "IndexDataCache";

    /** Cache type: kept on disk only (chapters: many and large). */
    private static final int CACHETYPE_DISK = 0;
    /** Cache type: kept on disk and, as serialized bytes, in memory (pages read again and again). */
    private static final int CACHETYPE_MEMORY = 1;

    /** How many entries the memory copy holds before the least recently used one goes. */
    private static final int MEMORY_ENTRIES = 40;

    /** Serialized bytes of the CACHETYPE_MEMORY entries, by file path; shared by all instances. */
    private static final Map<String, byte[]> memorycache =
            new LinkedHashMap<String, byte[]>(16, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<String, byte[]> eldest) {
                    return size() > MEMORY_ENTRIES;
                }
            };

    /** Guards the files and the memory copy, so a read never sees a half-written entry. */
    private static final Object LOCK = new Object();

    private final Context ctx;
    private final String cachename;

    /**
     * @param context   any context; only its application context is kept
     * @param cachename the store, such as "indexdata", "book" or "userinfo"
     */
    public IndexDataCache(Context context, String cachename) {
        this.ctx = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.cachename = cachename;
    }

    /**
     * Returns the entry stored under the two keys, or null when there is none or it can't be read
     * (a damaged file is deleted).
     */
    @SuppressWarnings("unchecked")
    public T GetCacheData(String groupkey, String itemkey) {
        String path = GetCachePath(groupkey, itemkey);
        synchronized (LOCK) {
            File file = new File(path);
            if (!file.isFile()) {
                // Also drops the memory copy of a file deleted from outside (clearing the cache).
                memorycache.remove(path);
                return null;
            }
            byte[] bytes = memorycache.get(path);
            if (bytes != null) {
                try {
                    return (T) ReadObject(new ByteArrayInputStream(bytes));
                } catch (Exception e) {
                    memorycache.remove(path);
                }
            }
            try {
                return (T) ReadObject(new FileInputStream(file));
            } catch (Exception e) {
                Log.w(TAG, "unreadable cache entry " + path + ": " + e);
                file.delete();
                return null;
            }
        }
    }

    /**
     * Stores data under the two keys, replacing what was there; null data removes the entry.
     * cachetype is CACHETYPE_DISK (0) or CACHETYPE_MEMORY (1). Write errors are logged and leave
     * no entry behind.
     */
    public void CacheIndexData(String groupkey, String itemkey, Serializable data, int cachetype) {
        String path = GetCachePath(groupkey, itemkey);
        synchronized (LOCK) {
            memorycache.remove(path);
            File file = new File(path);
            if (data == null) {
                file.delete();
                return;
            }
            byte[] bytes;
            try {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(buffer);
                out.writeObject(data);
                out.close();
                bytes = buffer.toByteArray();
            } catch (IOException e) {
                // Something in data is not serializable.
                Log.w(TAG, "can't cache " + path + ": " + e);
                file.delete();
                return;
            }
            File fold = file.getParentFile();
            File temp = new File(path + ".tmp");
            FileOutputStream fos = null;
            try {
                if (!fold.isDirectory() && !fold.mkdirs()) {
                    throw new IOException("can't create " + fold);
                }
                fos = new FileOutputStream(temp);
                fos.write(bytes);
                fos.close();
                fos = null;
                if (!temp.renameTo(file)) {
                    file.delete();
                    if (!temp.renameTo(file)) {
                        throw new IOException("can't rename " + temp);
                    }
                }
                if (cachetype == CACHETYPE_MEMORY) {
                    memorycache.put(path, bytes);
                }
            } catch (IOException e) {
                Log.w(TAG, "can't write " + path + ": " + e);
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
                temp.delete();
                file.delete();
            }
        }
    }

    private static Object ReadObject(InputStream in) throws IOException, ClassNotFoundException {
        ObjectInputStream ois = new ObjectInputStream(in);
        try {
            return ois.readObject();
        } finally {
            ois.close();
        }
    }

    /**
     * The entry's file: the group key is the folder name when it is a plain name (a book id,
     * "commonpage"...), otherwise its MD5; the item key (a query string, a chapter id, "") is
     * always hashed.
     */
    private String GetCachePath(String groupkey, String itemkey) {
        String group = groupkey == null ? "" : groupkey;
        if (!group.matches("[A-Za-z0-9_\\-]+")) {
            group = Md5Utility.md5_32_lower(group);
        }
        return GetCacheFold() + group + File.separator + Md5Utility.md5_32_lower(itemkey);
    }

    private String GetCacheFold() {
        String appfold = FileUtility.GetAppFold(ctx);
        if (!appfold.endsWith(File.separator)) {
            appfold = appfold + File.separator;
        }
        return appfold + "cache" + File.separator + cachename + File.separator;
    }
}
