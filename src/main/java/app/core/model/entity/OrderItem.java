package app.core.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of a list with month headers: a header (type 1) or a data row (type 2).
 */
public class OrderItem<T> implements MultiItemEntity {
    private final int type;
    private String header;
    private T data;

    public OrderItem(int type, String header) {
        this.type = type;
        this.header = header;
    }

    public OrderItem(T data, int type) {
        this.data = data;
        this.type = type;
    }

    public String getHeader() {
        return header;
    }

    public T getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
