/*
 * Carries a single GeneralTaskDTO, set once in the constructor and read through the public field
 * or its getter.
 */
package com.taltevo.android.task.event;

import com.taltevo.rest.generaltask.GeneralTaskDTO;

public class CloseTaskDetailActivityEvent {

    public GeneralTaskDTO generalTaskDTO;

    public CloseTaskDetailActivityEvent(GeneralTaskDTO generalTaskDTO) {
        this.generalTaskDTO = generalTaskDTO;
    }

    public GeneralTaskDTO getGeneralTaskDTO() {
        return generalTaskDTO;
    }
}
