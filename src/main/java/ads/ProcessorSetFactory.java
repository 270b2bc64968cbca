/*
 * On each get, builds the set of listener entries for processors: when processorsEnabled is on, a
 * single ListenerEntry that runs a ProcessorDispatcher on AdExecutors.primary, and otherwise an
 * empty set. The tag, context and processor map are read from the injected providers on every
 * call, and nothing is cached between calls.
 */
package ads;

import android.content.Context;

import com.google.android.gms.internal.ads.a0_2;
import com.google.android.gms.internal.ads.t5_2;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ProcessorSetFactory implements InstanceFactory {

    public final InstanceProvider<String> tagProvider;
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<Executor> executorProvider;
    public final InstanceProvider<Map<t5_2, Processor>> mapProvider;

    public ProcessorSetFactory(
        InstanceProvider<String> tagProvider,
        InstanceProvider<Context> contextProvider,
        InstanceProvider<Executor> executorProvider,
        InstanceProvider<Map<t5_2, Processor>> mapProvider) {
        this.tagProvider = tagProvider;
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.mapProvider = mapProvider;
    }

    @Override
    public final Object get() {
        // The providers are cast to their concrete classes, so a provider of any other type throws
        // ClassCastException here.
        String tag = ((TagModule) this.tagProvider).provideValue();
        Context context = ((ContextModule) this.contextProvider).provideValue();
        Executor executor = AdExecutors.primary;
        NullChecks.requireNonNull(executor);
        Map map = ((MapProvider) this.mapProvider).get();
        Set set;
        if (ConfigService.reader().read(Flags.processorsEnabled).booleanValue()) {
            a0_2 collector = new a0_2(new ContextHolder(context));
            collector.b(new TagSetter(tag));
            // Collections.singleton and emptySet both return immutable sets, so callers cannot add
            // entries.
            set = Collections.singleton(new ListenerEntry(new ProcessorDispatcher(collector, map), executor));
        } else {
            set = Collections.emptySet();
        }
        NullChecks.requireNonNull(set);
        return set;
    }
}
