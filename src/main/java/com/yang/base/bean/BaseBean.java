/*
 * Holds a server response's status code, message and typed payload, and reads it through a Gson
 * adapter factory that edits the JSON tree before normal binding. The factory wraps Gson's
 * delegate adapter. Writing goes straight to the delegate. Reading first parses the whole response
 * into a tree and checks whether code is 200, then either drops datas or fills a missing one, and
 * only then lets the delegate bind the edited tree.
 */
package com.yang.base.bean;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.Collection;

/**
 * 接口返回数据的外层
 * <p>
 * Wire shape: {"code":200,"msg":"","datas":{...}} on success, {"code":400,"msg":"<text>","datas":{}}
 * on failure. The adapter below is picked up by any Gson (so by Retrofit's converter): it fills a
 * missing or null payload of a success with an empty instance of T, and skips the payload of a
 * failure, which need not fit T.
 */
@JsonAdapter(BaseBean.EnvelopeAdapterFactory.class)
public class BaseBean<T> {
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T datas;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getDatas() {
        return datas;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    static class EnvelopeAdapterFactory implements TypeAdapterFactory {
        @Override
        public <X> TypeAdapter<X> create(Gson gson, TypeToken<X> type) {
            // getDelegateAdapter skips this factory, so the delegate is Gson's ordinary adapter
            // for the type and reading through it does not come back here.
            final TypeAdapter<X> delegate = gson.getDelegateAdapter(this, type);
            final TypeAdapter<JsonElement> elements = gson.getAdapter(JsonElement.class);
            // The raw class of BaseBean's type argument, e.g. List for BaseBean<List<User>>; a raw
            // BaseBean gives Object, so its empty payload is an object.
            final Class<?> payload = type.getType() instanceof ParameterizedType
                    ? TypeToken.get(((ParameterizedType) type.getType()).getActualTypeArguments()[0]).getRawType()
                    : Object.class;
            return new TypeAdapter<X>() {
                @Override
                public void write(JsonWriter out, X value) throws IOException {
                    delegate.write(out, value);
                }

                @Override
                public X read(JsonReader in) throws IOException {
                    JsonElement tree = elements.read(in);
                    if (tree != null && tree.isJsonObject()) {
                        JsonObject object = tree.getAsJsonObject();
                        JsonElement code = object.get("code");
                        // Compared as text, so both 200 and "200" count as success; a missing or
                        // non-primitive code counts as failure.
                        boolean success = code != null && code.isJsonPrimitive()
                                && String.valueOf(SUCCESS).equals(code.getAsString());
                        JsonElement datas = object.get("datas");
                        if (!success) {
                            // With datas removed, the delegate leaves the payload null whatever
                            // shape the server sent.
                            object.remove("datas");
                        } else if (datas == null || datas.isJsonNull()) {
                            // Example: {"code":200,"datas":null} read as BaseBean<List<X>> becomes
                            // "datas":[] and binds to an empty list instead of null.
                            object.add("datas", emptyPayload(payload));
                        }
                    }
                    return delegate.fromJsonTree(tree);
                }
            };
        }

        private static JsonElement emptyPayload(Class<?> payload) {
            // Arrays and collections get an empty JSON array; every other type gets an empty
            // object.
            if (payload.isArray() || Collection.class.isAssignableFrom(payload)) {
                return new JsonArray();
            }
            return new JsonObject();
        }
    }
}
