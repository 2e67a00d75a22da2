package com.calmevel.activity;

/**
 * 自动生成的R文件 包含资源的引用
 * 
 * <p>自动生成,包含程序资源引用
 * 
 */
public final class R {
}
