package com.bradarel.pangao.modules.me.activity.been;

import java.util.List;

/**
 * One help question (the title) with its answers (the child list).
 */
public class HelpCenterBeen {
    private String title;
    private List<String> childLIst;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getChildLIst() {
        return childLIst;
    }

    public void setChildLIst(List<String> childLIst) {
        this.childLIst = childLIst;
    }

    /**
     * The question text, sent to QuestionDetActivity as "question".
     */
    @Override
    public String toString() {
        return title;
    }
}
