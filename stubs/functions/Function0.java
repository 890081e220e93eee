// Stands in for kotlin.jvm.functions.Function0 under its readable build-time alias functions.Function0.
package functions;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
