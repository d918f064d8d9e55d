package whu.iss.sric.lpllk_he;

/**
 * 自动产生的文件。并列出编译设置。
 * 强烈建议不要编辑此文件。
 */
public final class BuildConfig {
    public final static boolean DEBUG = true;
}
