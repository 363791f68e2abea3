package mm.gc.snsgm.gogolink.yyh;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
