package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in (see FirebaseFirestore): a collection of the store's folder.
 */
public class CollectionReference {
    private static final String DOCUMENT_SUFFIX = ".properties";

    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    /**
     * Reads the collection's documents, by id, on the main thread after this call, as Firestore
     * answers. A missing collection gives no document; a store whose folder is missing fails.
     */
    public Task<QuerySnapshot> get() {
        return Tasks.call(() -> {
            // Unlike Firestore, which queries its servers, this stub reads files on this machine
            // under the folder the firestore.dir property names, and every field comes back as a
            // string.
            File store = new File(System.getProperty("firestore.dir", ""));
            if (!store.isDirectory()) {
                throw new IOException("Firestore store unreachable: " + store.getAbsolutePath());
            }
            File[] files = new File(store, path).listFiles((dir, name) -> name.endsWith(DOCUMENT_SUFFIX));
            List<QueryDocumentSnapshot> documents = new ArrayList<>();
            if (files != null) {
                Arrays.sort(files);
                for (File file : files) {
                    Properties fields = new Properties();
                    try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                        fields.load(reader);
                    }
                    Map<String, Object> data = new HashMap<>();
                    for (String field : fields.stringPropertyNames()) {
                        data.put(field, fields.getProperty(field));
                    }
                    String id = file.getName().substring(0, file.getName().length() - DOCUMENT_SUFFIX.length());
                    documents.add(new QueryDocumentSnapshot(id, data));
                }
            }
            return new QuerySnapshot(documents);
        });
    }
}
