// Stand-in for ObjectBox's Transaction (the served native library runs on x86-64 only): the stand-in
// Box writes each change to its file at once, so there is nothing to commit or abort; a transaction
// is only what a generated cursor is made with.
package io.objectbox;

public final class Transaction {

    Transaction() {
    }
}
