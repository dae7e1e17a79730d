// Stand-in for the LitePal 1.x library (not served by any registry): only the members this app calls.
package org.litepal.crud;

import java.util.List;

/**
 * A query being built: where(condition, values...) and order(...) take SQL as the caller writes
 * it (column names match field names ignoring case), the values are bound as parameters.
 */
public class ClusterQuery {

    String[] mConditions;
    String mOrder;
    int mLimit = -1;

    ClusterQuery() {
    }

    public ClusterQuery where(String... conditions) {
        mConditions = conditions;
        return this;
    }

    public ClusterQuery order(String column) {
        mOrder = column;
        return this;
    }

    public ClusterQuery limit(int value) {
        mLimit = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, mConditions, mOrder, mLimit);
    }
}
