/*
 * A Function that casts its argument to SupportSQLiteDatabase, passes it with the stored version
 * to Room's auto-closing setVersion body, and returns null. Any other argument type throws
 * ClassCastException.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.room.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SetVersionFunction implements Function {
    public final int version;

    public SetVersionFunction(int i) {
        this.version = i;
    }

    @Override
    public final Object apply(Object obj) {
        AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase._lambda$setVersion$1(this.version, (SupportSQLiteDatabase) obj);
        return null;
    }
}
