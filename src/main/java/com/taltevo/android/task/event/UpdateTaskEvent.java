/*
 * Carries one GeneralTaskDTO, fixed at construction and exposed both as a public field and through
 * a getter.
 */
package com.taltevo.android.task.event;

import com.taltevo.rest.generaltask.GeneralTaskDTO;

public class UpdateTaskEvent {

    public GeneralTaskDTO generalTaskDTO;

    public UpdateTaskEvent(GeneralTaskDTO generalTaskDTO) {
        this.generalTaskDTO = generalTaskDTO;
    }

    public GeneralTaskDTO getGeneralTaskDTO() {
        return generalTaskDTO;
    }
}
