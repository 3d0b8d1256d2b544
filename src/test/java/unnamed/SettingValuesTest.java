/*
 * Checks a numeric setting that keeps a value between a minimum and a maximum, parses text into
 * the type of its default, saves to and loads from a JSON object, and notifies a change listener
 * only when the value really changes.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import com.google.gson.JsonObject;

import org.junit.jupiter.api.Test;

class SettingValuesTest {
    @Test
    void aNumberIsKeptOnlyWithinItsRange() {
        // Arguments are id, label, default 5, minimum 0 and maximum 10. Out-of-range values are
        // ignored rather than clamped: both 15 and -1 leave 5. The maximum 10 itself is accepted.
        NumericRangeValue value = new NumericRangeValue("zoom", "Zoom", 5, 0, 10);
        value.setValue(15);
        assertEquals(5, value.getValue());
        value.setValue(-1);
        assertEquals(5, value.getValue());
        value.setValue(10);
        assertEquals(10, value.getValue());
    }

    @Test
    void textIsReadAsTheDefaultValuesType() {
        NumericRangeValue whole = new NumericRangeValue("count", "Count", 5, 0, 10);
        whole.setFromString("7");
        assertEquals(Integer.valueOf(7), whole.getValue());
        // "11" is above the maximum of 10, so the 7 from before stays.
        whole.setFromString("11");
        assertEquals(Integer.valueOf(7), whole.getValue());
        // A Float default makes "0.75" parse as a Float, where an Integer default gave an Integer.
        NumericRangeValue fraction = new NumericRangeValue("scale", "Scale", 1.0F, 0.5F, 1.5F);
        fraction.setFromString("0.75");
        assertEquals(Float.valueOf(0.75F), fraction.getValue());
    }

    @Test
    void theValueIsWrittenAndReadAsJsonAndTheChangeListenerIsTold() {
        NumericRangeValue value = new NumericRangeValue("count", "Count", 5, 0, 10);
        List<Object> changes = new ArrayList<>();
        // The raw Consumer cast lets a List<Object> collect whatever value type the listener is
        // passed.
        value.setChangeListener((Consumer) changes::add);
        JsonObject json = new JsonObject();
        value.writeJson(json);
        // The JSON key is "nr_" followed by the setting's id, and the value is written as text.
        assertEquals("5", json.get("nr_count").getAsString());
        json.addProperty("nr_count", "8");
        value.readJson(json);
        assertEquals(8, value.getValue());
        // Reading the same 8 a second time leaves the change list with the single entry from the
        // first read.
        value.readJson(json);
        assertEquals(List.of(8), changes, "an unchanged value is not told again");
        value.readJson(new JsonObject());
        assertEquals(8, value.getValue(), "an entry missing from the saved settings keeps the value");
        // reset() returns to the default given to the constructor.
        value.reset();
        assertEquals(5, value.getValue());
    }
}
