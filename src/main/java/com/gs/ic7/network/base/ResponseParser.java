/*
 * Parses an HTTP response as a CommonBaseEntity wrapper and returns its data, or throws d_2 built
 * from the wrapper's code and message.
 */
package com.gs.ic7.network.base;

import com.gs.ic7.network.entity.AppInitEntity;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import p.a0.b.Parser;
import p.a0.i.e_2;
import p.a0.m.AbstractParser;

@Parser(name = "Response", wrappers = {List.class, ListBaseEntity.class})
public class ResponseParser<T> extends AbstractParser<T> {

    public ResponseParser() {
        super();
    }

    public ResponseParser(Type type) {
        super(type);
    }

    @Override
    public T onParse(@NotNull Response value) throws IOException {
        final CommonBaseEntity<T> result = (CommonBaseEntity<T>) p.a0.p.d_2.a(value, e_2.a(CommonBaseEntity.class, mType)); //获取泛型对象
        T data = result.getData();
        // Only when T is exactly String is a null data field replaced by the message text.
        if (data == null && mType == String.class) {
            data = (T) result.getMsg();
        }
        if (data != null) {
            if (result.getCode() == 0 || result.getCode() == 200) {
                // An empty list counts as failure, e.g. code 200 with [] throws with "200".
                if (data instanceof List && ((List<?>) data).size() == 0) {
                    throw new p.a0.j.d_2(String.valueOf(result.getCode()), result.getMsg(), value);
                }
                return data;
            } else if (result.getCode() == 110 || result.getCode() == 111) {
                // Codes 110 and 111 pass only for AppInitEntity data, which records the code in
                // updateCode; any other data with these codes falls through to the throw.
                if (data instanceof AppInitEntity) {
                    ((AppInitEntity) data).updateCode = result.getCode();
                    return data;
                }
            }
        } else {
            // Null data passes only with code 200, not 0; because of erasure, the unchecked cast
            // of a plain Object does not fail here.
            if (result.getCode() == 200) return (T) new Object();
        }
        throw new p.a0.j.d_2(String.valueOf(result.getCode()), result.getMsg(), value);
    }
}
