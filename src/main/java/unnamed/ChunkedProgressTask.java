/*
 * Animates a scroll on the given activity in fixed-size steps. doInBackground splits a total
 * distance into steps and publishes one update per step, and onProgressUpdate turns each update
 * into a scroll delta applied on the UI thread. The activity's scrolling flag is set before the
 * run and cleared after it.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client3088934.BaseActivity;

public final class ChunkedProgressTask extends AsyncTask<Integer, Integer, Void> {

	private BaseActivity activity;
	
	public ChunkedProgressTask(BaseActivity activity) {
		this.activity = activity;
	}
	
	// params: total distance, step size (sign gives direction); one progress update per step
	@Override
    protected final Void doInBackground(Integer... params) {
    	// Ceiling division: a total of 250 with a step of 100 gives 2 here, and the remainder
    	// check below raises it to 3.
    	int iterations = params[0] / Math.abs(params[1]);
    	iterations = (params[0] % Math.abs(params[1]) != 0)? iterations+1 : iterations;
    	for (int i=0; i<iterations; i++)
    		publishProgress(params[0], params[1], i+1);
		return null;
    }				
	
    @Override
    protected final void onPostExecute(Void result) {
       	BaseActivity.setScrolling(activity, false);
    	super.onPostExecute(result);
    }

    // The last step only covers what is left of the total distance
    @Override
    protected final void onProgressUpdate(Integer... params) {
    	// Example with total 250 and step 100: the third update gives 300, so remaining is -50 and
    	// this step scrolls 100-50 = 50. With step -100 the same step scrolls -50, and earlier
    	// steps scroll the full step.
    	int progressAfterIteration = Math.abs(params[1]) * params[2];
    	int remainingProgress = params[0] - progressAfterIteration;
    	int currentProgress;
    	if (params[1] < 0) {
    		currentProgress = (remainingProgress > 0)? params[1] : -(Math.abs(params[1]) - Math.abs(remainingProgress));
    	}
    	else
    		currentProgress = (remainingProgress > 0)? params[1] : Math.abs(params[1]) - Math.abs(remainingProgress);				    	
    	BaseActivity.scrollStep(activity, currentProgress);    	
        return;
    }	

    @Override
    protected final void onPreExecute() {
       	BaseActivity.setScrolling(activity, true);
        // onPreExecute runs on the UI thread, so this raises that thread's priority.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
        return;
    }
}
