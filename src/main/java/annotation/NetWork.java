package annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 网络变化时被调用的方法，参数为网络类型（int）：0 WiFi，1 移动网络，-1 无网络。
 * 所在对象要先用 ArtAop.regiestNetworkListenner 注册。
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface NetWork {
}
