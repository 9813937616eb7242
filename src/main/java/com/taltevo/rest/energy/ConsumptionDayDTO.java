/*
 * Holds three text values for the next consumption period: a single day, plus a start day and an
 * end day. The fields are plain Strings that the class never parses, formats or compares. Any date
 * format, and any order between start and end, is left to whoever fills them.
 */
package com.taltevo.rest.energy;

import com.taltevo.util.StringHelper;

public class ConsumptionDayDTO {

    /**
     * Nothing here ties this day to the start and end days below; each setter writes only its own
     * field.
     */
    public String nextConsumptionDay;

    /**
     * Not checked against nextConsumptionStartDay, so an end before the start is accepted as
     * given.
     */
    public String nextConsumptionEndDay;

    public String nextConsumptionStartDay;

    public ConsumptionDayDTO() {
    }

    public String getNextConsumptionDay() {
        return nextConsumptionDay;
    }

    public String getNextConsumptionEndDay() {
        return nextConsumptionEndDay;
    }

    public String getNextConsumptionStartDay() {
        return nextConsumptionStartDay;
    }

    public void setNextConsumptionDay(String nextConsumptionDay) {
        this.nextConsumptionDay = nextConsumptionDay;
    }

    public void setNextConsumptionEndDay(String nextConsumptionEndDay) {
        this.nextConsumptionEndDay = nextConsumptionEndDay;
    }

    public void setNextConsumptionStartDay(String nextConsumptionStartDay) {
        this.nextConsumptionStartDay = nextConsumptionStartDay;
    }

    @Override
    public String toString() {
        // Renders the three strings exactly as stored, and a field that was never set stays null
        // in the object.
        return StringHelper.toJsonString(this);
    }
}
