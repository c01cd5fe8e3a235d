// Plain stand-in for androidx.room:room-rxjava3 (not served here): the exception Room's generated
// code throws when a Single query finds no row.
package androidx.room.rxjava3;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
