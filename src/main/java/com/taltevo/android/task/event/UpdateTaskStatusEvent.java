/*
 * Carries a GeneralTaskDTO together with a boolean isDelete flag.
 */
package com.taltevo.android.task.event;

import com.taltevo.rest.generaltask.GeneralTaskDTO;

public class UpdateTaskStatusEvent {

    public GeneralTaskDTO generalTaskDTO;
    public boolean isDelete;

    /**
     * This constructor leaves isDelete at Java's default of false; use the two-argument form to
     * set it.
     */
    public UpdateTaskStatusEvent(GeneralTaskDTO generalTaskDTO) {
        this.generalTaskDTO = generalTaskDTO;
    }

    public GeneralTaskDTO getGeneralTaskDTO() {
        return generalTaskDTO;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public UpdateTaskStatusEvent(GeneralTaskDTO generalTaskDTO, boolean isDelete) {
        this.generalTaskDTO = generalTaskDTO;
        this.isDelete = isDelete;
    }
}
