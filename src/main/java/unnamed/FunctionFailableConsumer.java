/*
 * Adapts a Function to FailableConsumer: accept hands its argument to the stored function and
 * discards whatever it returns, so only the function's side effects remain.
 */
package unnamed;

import java.util.function.Function;

import org.apache.commons.lang3.function.FailableConsumer;

public final class FunctionFailableConsumer implements FailableConsumer {

    public final Function function;

    public FunctionFailableConsumer(Function function) {
        this.function = function;
    }

    @Override
    public void accept(Object object) {
        function.apply(object);
    }
}
