package fr.dravibex.dias;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
