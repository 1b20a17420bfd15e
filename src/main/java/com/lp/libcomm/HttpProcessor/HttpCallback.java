package com.lp.libcomm.HttpProcessor;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Callback that turns the response body into the bean named by the type argument. It is always
 * created as an anonymous subclass with a concrete type argument, e.g.
 * {@code new HttpCallback<StringBean>() {...}}, which is where the bean class is read from.
 */
public abstract class HttpCallback<T> extends ICallback {

    @Override
    public void onSuccess(String body) {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T bean = JSON.parseObject(body, type);
        onSuccess(bean);
    }

    public abstract void onSuccess(T t);
}
