package com.lp.libcomm.base;

/**
 * Presenter 基类
 */
public class BasePresenter {
}
