// Stands in for kotlin.jvm.functions.Function0 under its build-time name tc.a_2.
package tc;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
