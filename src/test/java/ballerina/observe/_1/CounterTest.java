/*
 * Drives the Counter object as a caller of the module would. counter() builds one through $init$
 * looked up by name, and the tests reach its methods either by name through call or through the
 * typed methods. The module is started before each test with all settings off, so register has a
 * registry to use. The tests pin down the defaults, the running value, clashes by name and tags,
 * unknown members and cancelled strands.
 */
package ballerina.observe._1;

import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

class CounterTest {
    private final Strand strand = new Strand();

    /**
     * Creates a Counter as a caller of the module does, through $init$ reached by name.
     */
    static $value$Counter counter(Strand strand, String name, Object desc, Object tags) {
        // Type has getName as its only method, so a lambda returning the type name serves as the
        // object's type.
        $value$Counter counter = new $value$Counter(() -> "Counter");
        counter.call(strand, "$init$", new Object[]{StringUtils.fromString(name), desc, tags});
        return counter;
    }

    private static MapValue tags(String key, Object value) {
        // The declared type is always map<string>, whatever value is passed;
        // TypeChecker.checkIsType tests each map value against that constraint, so a map holding
        // 8080L fails it.
        MapValue tags = new MapValue(new BMapType(PredefinedTypes.TYPE_STRING, false));
        tags.put(StringUtils.fromString(key), value);
        return tags;
    }

    private static String field($value$Counter counter, String name) {
        return String.valueOf(counter.get(StringUtils.fromString(name)));
    }

    @BeforeEach
    void startModule() {
        CommonsTest.configure(false, false, false, "", "", "");
        // Each test starts the module again, and Utils.initializeModule puts a new empty map in
        // the static registry, so counters registered in one test cannot clash with another's.
        assertNull(commons.init(strand));
    }

    @Test
    void initFillsTheFieldsWithTheGivenOrDefaultValues() {
        $value$Counter plain = counter(strand, "requests", null, null);
        assertEquals("requests", field(plain, "name"));
        assertEquals("", field(plain, "description"));
        // With no tags, the field holds the shared $_init.DEFAULT_TAGS object itself; given tags
        // are likewise kept as the same object, not a copy.
        assertSame($_init.DEFAULT_TAGS, plain.get(StringUtils.fromString("metricTags")));

        MapValue tags = tags("method", StringUtils.fromString("GET"));
        $value$Counter given = counter(strand, "requests", StringUtils.fromString("Requests served"), tags);
        assertEquals("Requests served", field(given, "description"));
        assertSame(tags, given.get(StringUtils.fromString("metricTags")));
    }

    @Test
    void tagsThatAreNotAMapOfStringsFallBackToTheDefaultTags() {
        assertSame($_init.DEFAULT_TAGS,
                counter(strand, "a", null, tags("port", 8080L)).get(StringUtils.fromString("metricTags")));
        assertSame($_init.DEFAULT_TAGS,
                counter(strand, "b", null, StringUtils.fromString("x")).get(StringUtils.fromString("metricTags")));
    }

    @Test
    void incrementAddsUpToTheValue() {
        $value$Counter counter = counter(strand, "hits", null, null);
        counter.call(strand, "increment", new Object[]{2L});
        // An Integer is accepted alongside a Long, so 2L plus 3 gives 5L; getValue returns a Long
        // that equals 5L.
        counter.call(strand, "increment", new Object[]{3});
        assertEquals(5L, counter.call(strand, "getValue", new Object[0]));
    }

    @Test
    void resetSetsTheValueBackToZero() {
        $value$Counter counter = counter(strand, "hits", null, null);
        counter.increment(strand, 7);
        counter.reset(strand);
        assertEquals(0L, counter.getValue(strand));
    }

    @Test
    void registerRefusesASecondCounterWithTheSameNameAndTagsUntilUnregistered() {
        $value$Counter first = counter(strand, "jobs", null, tags("queue", StringUtils.fromString("mail")));
        $value$Counter second = counter(strand, "jobs", null, tags("queue", StringUtils.fromString("mail")));
        assertNull(first.register(strand));
        assertNull(first.register(strand));
        ErrorValue error = assertInstanceOf(ErrorValue.class, second.register(strand));
        // Both ids are List.of(name, tags) with equal LinkedHashMap contents, so the second
        // counter finds the first's key; the tags print in LinkedHashMap form.
        assertEquals("A metric with the name 'jobs' and tags {queue=mail} is already registered", error.getMessage());
        // This removes nothing, because Map.remove(key, value) only removes the entry when it maps
        // to this very counter, and it still maps to first.
        second.unregister(strand);
        assertInstanceOf(ErrorValue.class, second.register(strand));
        first.unregister(strand);
        assertNull(second.register(strand));
    }

    @Test
    void unknownMethodOrFieldNamesAreRefused() {
        $value$Counter counter = counter(strand, "hits", null, null);
        assertEquals("No such method: decrement",
                assertThrows(ErrorValue.class, () -> counter.call(strand, "decrement", new Object[0])).getMessage());
        assertEquals("No such field: size",
                assertThrows(ErrorValue.class, () -> counter.get(StringUtils.fromString("size"))).getMessage());
        assertEquals("No such field: size", assertThrows(ErrorValue.class,
                () -> counter.set(StringUtils.fromString("size"), 1L)).getMessage());
    }

    @Test
    void aCancelledStrandThrowsBeforeTheNativeCall() {
        $value$Counter counter = counter(strand, "hits", null, null);
        counter.increment(strand, 1);
        strand.cancel = true;
        assertEquals("future is already cancelled",
                assertThrows(ErrorValue.class, () -> counter.increment(strand, 5)).getMessage());
        strand.cancel = false;
        // The cancelled call threw before reaching the native increment, so the value is still the
        // 1 from before.
        assertEquals(1L, counter.getValue(strand));
    }
}
