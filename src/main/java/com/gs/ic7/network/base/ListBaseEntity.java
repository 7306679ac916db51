package com.gs.ic7.network.base;

import java.util.List;

/**
 * One page of a list: its rows, the total row count and whether a further page exists.
 */
public class ListBaseEntity<T> {
    private List<T> list;
    private int total;
    private boolean hasNextPage;

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
