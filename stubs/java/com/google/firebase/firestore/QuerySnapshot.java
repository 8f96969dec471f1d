/*
 * Only iteration is offered here; Firestore's QuerySnapshot also has getDocuments, size and
 * isEmpty.
 */
package com.google.firebase.firestore;

import java.util.Iterator;
import java.util.List;

/**
 * Stand-in (see FirebaseFirestore): the documents a query found.
 */
public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    private final List<QueryDocumentSnapshot> documents;

    public QuerySnapshot(List<QueryDocumentSnapshot> documents) {
        this.documents = documents;
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return documents.iterator();
    }
}
