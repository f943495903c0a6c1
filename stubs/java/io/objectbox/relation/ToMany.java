/*
 * Stand-in for ObjectBox 1.x's io.objectbox.relation.ToMany (library not served here): a plain
 * list of the relation's targets. Creating one touches nothing, so entities built by Gson or by
 * hand stay cheap; a put of the source entity puts the targets added since the last put into
 * their own box (the links themselves are kept with the source entity's stored row).
 */
package io.objectbox.relation;

import io.objectbox.Box;
import io.objectbox.Cursor;

import java.util.ArrayList;

public class ToMany<TARGET> extends ArrayList<TARGET> {
    private final transient Object entity;
    private final transient RelationInfo<TARGET> relationInfo;
    private transient int appliedModCount;

    public ToMany(Object sourceEntity, RelationInfo<TARGET> relationInfo) {
        this.entity = sourceEntity;
        this.relationInfo = relationInfo;
    }

    /**
     * True when the list changed since it was last written.
     */
    public boolean internalCheckApplyToDbRequired() {
        return modCount != appliedModCount;
    }

    public void internalApplyToDb(Cursor sourceCursor, Cursor<TARGET> targetCursor) {
        Box<TARGET> box = targetCursor.getBoxStore().boxFor(relationInfo.targetInfo.getEntityClass());
        for (TARGET target : this) {
            box.put(target);
        }
        appliedModCount = modCount;
    }
}
