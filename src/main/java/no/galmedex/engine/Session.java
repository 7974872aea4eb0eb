/*
 * Holds one timed quiz run: a question list drawn from a pool, plus a deadline. start() sets the
 * deadline; before it, isTimeUp() gives false and getTimeLeft() gives null. Questions are read by
 * zero-based index.
 */
package no.galmedex.engine;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class Session
{
    List questionPool;

    /**
     * Upper bound on questions drawn when not using the whole pool; a smaller pool yields all its
     * questions.
     */
    static final int NUMBER_OF_QUESTIONS = 72;

    List questions;

    Date startTime;
    Date endTime;

    DateFormat dateFormat = new SimpleDateFormat("H:mm:ss");

    public Session(List q, boolean doAll)
    {
        assert q != null;
        questionPool = q;

        // doAll uses the pool list itself; otherwise the pool is shuffled in place, which reorders
        // the caller's list, and copies of its first min(size, 72) entries are kept.
        if (doAll)
        {
            questions = questionPool;
        }
        else
        {
        // Pick NUMBER_OF_QUESTIONS randomly from the question pool
            Collections.shuffle(questionPool);
            int noq = Math.min(questionPool.size(), NUMBER_OF_QUESTIONS);
            Iterator pool = questionPool.subList(0, noq).iterator();
            questions = new ArrayList();
            while( pool.hasNext() )
            {
                questions.add(((Question) pool.next()).copy());
            }
        }
    }

    public void start()
    {
        startTime = new Date();

        Calendar time = Calendar.getInstance();
        time.setTime(new Date());
        // The deadline is three and a half hours after the call.
        time.add(Calendar.HOUR_OF_DAY, 3);
        time.add(Calendar.MINUTE, 30);
        endTime = time.getTime();
    }

    public boolean isTimeUp()
    {
        if (endTime == null)
            return false;

        Date now = new Date();
        return now.after(endTime); 
    }

    public String getTimeLeft()
    {
        if (endTime == null)
            return null;

        Calendar now = Calendar.getInstance();
        now.setTime(new Date());
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);
        int second = now.get(Calendar.SECOND);

        // Subtracts the current clock time from the deadline, e.g. a deadline of 14:30:00 at
        // 12:15:20 gives 2:14:40.
        now.setTime(endTime);
        now.add(Calendar.HOUR_OF_DAY, -hour);
        now.add(Calendar.MINUTE, -minute);
        now.add(Calendar.SECOND, -second);

        return dateFormat.format(now.getTime());
    }

    public int getQuestionCount()
    {
        return questions.size();
    }

    public Question getQuestion(int number)
    {
        assert questions != null;
        return (Question) questions.get(number);
    }
}
