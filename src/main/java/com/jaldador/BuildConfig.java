package com.jaldador;

public final class BuildConfig {

	public static final String APPLICATION_ID = "com.jaldador";
	public static final String BUILD_TYPE = "release";

	public static final boolean DEBUG = Boolean.parseBoolean("false");

	public static final int VERSION_CODE = 36;

	public static final String VERSION_NAME = "9.1.19";
}
