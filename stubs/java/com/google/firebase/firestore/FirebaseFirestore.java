package com.google.firebase.firestore;

/**
 * Stand-in for Cloud Firestore, which no registry serves: a store of this machine in the folder
 * that the system property "firestore.dir" names, one folder a collection and one properties file
 * a document (its name, less ".properties", is the document's id; its keys are the fields).
 */
public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }
}
