package com.ta2.util;

/**
 * 组件版本接口，提供版本数据
 */
public interface IVersion
{
	/** 获取当前组件版本 */
	public String getVersion();
}
